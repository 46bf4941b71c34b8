// Stand-in for the Lechange sound/smart-config Wi-Fi pairing (devices are not rebuilt): records the request; no camera answers.
package com.lechange.opensdk.configwifi;

import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LCOpenSDK_ConfigWifi {
    public static final List<String> requests = new CopyOnWriteArrayList<>();

    public static int configWifiStart(String deviceId, String ssid, String password, String encrypt, Handler handler) {
        requests.add("start " + deviceId + " " + ssid);
        return 0;
    }

    public static int configWifiStop() {
        requests.add("stop");
        return 0;
    }
}
