/*
 * Reads the SSID of the connected Wi-Fi from WifiManager, and gives an empty string when the
 * service, the connection or the name is not available.
 */
package com.belderix.sytenia.aep.living.page.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Wi-Fi helpers.
 */
public class WifiUtils {

    /** SSID of the connected Wi-Fi without its quotes, or "" when there is none. */
    public static String getConnectWifiSSID(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "";
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null || WifiManager.UNKNOWN_SSID.equals(info.getSSID())) {
            return "";
        }
        String ssid = info.getSSID();
        // Quotes are stripped only when both ends have one, so "Home" gives Home; the length check
        // leaves a lone quote character as it is.
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
