// Stand-in for the Aliyun local device discovery (devices are not rebuilt): records the requests; no device answers on this machine.
package com.aliyun.alink.business.devicecenter.api.discovery;

import android.content.Context;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalDeviceMgr {
    private static final LocalDeviceMgr INSTANCE = new LocalDeviceMgr();
    /** What the app asked for, in order ("discover", "stop", "token pk/dn"). */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private volatile IDeviceDiscoveryListener listener;

    public static LocalDeviceMgr getInstance() {
        return INSTANCE;
    }

    public void startDiscovery(Context context, EnumSet<DiscoveryType> types, Map<String, Object> params, IDeviceDiscoveryListener l) {
        requests.add("discover " + types);
        listener = l;
    }

    public void stopDiscovery() {
        requests.add("stop");
        listener = null;
    }

    public void getDeviceToken(Context context, String productKey, String deviceName, int timeoutMs, IOnDeviceTokenGetListener l) {
        requests.add("token " + productKey + "/" + deviceName);
        l.onFail("no device answered");
    }
}
