package com.qualerix.mobile.lib.xbase.wifi;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.qualerix.mobile.lib.BaseLibrary;

import lombok.Getter;

/**
 * The phone's current Wi-Fi connection.
 */
public class WifiEngine {

    private static final WifiEngine INSTANCE = new WifiEngine();

    public static WifiEngine getInstance() {
        return INSTANCE;
    }

    /**
     * The connected network, or null when the phone is on no Wi-Fi network. The password is not
     * known to the phone's API, so pwd stays null.
     */
    public ConnectWifiInfo getConnectWifiInfo() {
        WifiManager manager = (WifiManager) BaseLibrary.getInstance().getContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (manager == null) {
            return null;
        }
        WifiInfo info = manager.getConnectionInfo();
        if (info == null || info.getNetworkId() == -1) {
            return null;
        }
        ConnectWifiInfo connectWifiInfo = new ConnectWifiInfo();
        String ssid = info.getSSID();
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        connectWifiInfo.ssid = ssid;
        connectWifiInfo.bssid = info.getBSSID();
        return connectWifiInfo;
    }

    @Getter
    public static class ConnectWifiInfo {
        private String ssid;
        private String bssid;
        private String pwd;
    }
}
