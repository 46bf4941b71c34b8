// Stand-in for the Tuya device panel SDK (panels are downloaded RN bundles, not available here): loading a panel reports an error.
package com.tuya.smart.android.panel;

import android.app.Activity;
import android.app.Application;

import com.tuya.smart.android.panel.api.ITuyaPanelLoadCallback;

public class TuyaPanelSDK {
    public static String appKey;
    public static String appSecret;
    private static final TuyaPanelSDK PANEL = new TuyaPanelSDK();

    public static void init(Application application, String key, String secret) {
        appKey = key;
        appSecret = secret;
    }

    public static TuyaPanelSDK getPanelInstance() {
        return PANEL;
    }

    public void gotoPanelViewControllerWithDevice(Activity activity, long homeId, String devId, ITuyaPanelLoadCallback callback) {
        if (callback == null) return;
        callback.onStart(devId);
        callback.onError(devId, -1, "panel for " + devId + " not available");
    }
}
