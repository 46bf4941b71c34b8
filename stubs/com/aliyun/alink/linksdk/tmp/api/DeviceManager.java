// Stand-in for the Aliyun thing-model device manager (devices are not rebuilt): records discovery requests; nothing answers locally.
package com.aliyun.alink.linksdk.tmp.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeviceManager {
    private static final DeviceManager INSTANCE = new DeviceManager();
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    public void discoverDevices(Object filter, boolean notifyOnce, long timeoutMs, Object listener) {
        requests.add("discover " + timeoutMs);
    }

    public void clearAccessTokenCache() {
        requests.add("clearAccessTokenCache");
    }
}
