/*
 * Starts the thing-model SDK, schedules repeated device discovery, and registers BoneThing as a JS
 * bridge plugin.
 */
package com.belderix.sytenia.aep.living.sdk.delegate;

import android.app.Application;

import com.aliyun.alink.linksdk.tmp.TmpSdk;
import com.aliyun.alink.linksdk.tmp.api.TmpInitConfig;
import com.aliyun.alink.linksdk.tmp.extbone.BoneThing;
import com.aliyun.alink.linksdk.tools.ALog;
import com.aliyun.alink.sdk.jsbridge.BonePluginRegistry;
import com.aliyun.iot.aep.sdk.framework.sdk.SDKConfigure;
import com.aliyun.iot.aep.sdk.framework.sdk.SimpleSDKDelegateImp;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ThingModuleSDKDelegate extends SimpleSDKDelegateImp {

    @Override
    public int init(Application application, SDKConfigure sdkConfigure, Map<String, String> map) {
        ALog.setLevel((byte) 1);//设置log等级

        TmpSdk.init(application, new TmpInitConfig(2));

        // The Timer runs discovery at once and then every 60 000 ms on its own non-daemon thread;
        // no reference is kept, so it cannot be cancelled, and each init call adds another timer.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                TmpSdk.getDeviceManager().discoverDevices(null, false, 10000, null);
            }
        }, 0, 60 * 1000);

        BonePluginRegistry.register("BoneThing", BoneThing.class);

        return 0;
    }
}
