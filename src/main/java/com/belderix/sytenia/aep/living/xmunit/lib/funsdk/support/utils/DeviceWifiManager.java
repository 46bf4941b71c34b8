package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * The phone's Wi-Fi scan, to find the network a camera is to join.
 */
public class DeviceWifiManager {

    private static DeviceWifiManager sInstance;
    private final WifiManager mWifiManager;

    private DeviceWifiManager(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static synchronized DeviceWifiManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DeviceWifiManager(context);
        }
        return sInstance;
    }

    /** The scan result of that network; null when it is not in the last scan, which starts a new one. */
    public ScanResult getCurScanResult(String ssid) {
        if (mWifiManager == null || ssid == null) {
            return null;
        }
        List<ScanResult> results = mWifiManager.getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                if (ssid.equals(result.SSID)) {
                    return result;
                }
            }
        }
        mWifiManager.startScan();
        return null;
    }
}
