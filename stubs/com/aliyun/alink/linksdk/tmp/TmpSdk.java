// Stand-in for the Aliyun thing-model SDK entry (SDK not served).
package com.aliyun.alink.linksdk.tmp;

import android.content.Context;

import com.aliyun.alink.linksdk.tmp.api.DeviceManager;
import com.aliyun.alink.linksdk.tmp.api.TmpInitConfig;

public class TmpSdk {
    private static volatile TmpInitConfig config;

    public static void init(Context context, TmpInitConfig initConfig) {
        config = initConfig;
    }

    public static DeviceManager getDeviceManager() {
        return DeviceManager.getInstance();
    }
}
