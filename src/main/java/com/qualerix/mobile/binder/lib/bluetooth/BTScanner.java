/*
 * Runs a BleManager scan and filters each result by its name. Matches pass through report, which
 * keeps the MACs already announced in a list shared by every scan of this object, so a device
 * found in an earlier scan stays silent until stopBTScanAndClearList empties the list.
 */
package com.qualerix.mobile.binder.lib.bluetooth;

import android.text.TextUtils;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IBTScanCallBack;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans for speakers to bind: a device is reported once, when its name contains one of the keys.
 */
public class BTScanner {

    /**
     * Grows across scans: stopBTScan leaves it as is, and only stopBTScanAndClearList empties it.
     */
    private final List<String> foundMacs = new ArrayList<>();

    public void startBTScan(String keys, IBTScanCallBack callBack) {
        // A single key is wrapped in a one-item array, so a null key matches nothing, since empty
        // keys are skipped.
        startBTScan(new String[]{keys}, callBack);
    }

    public void startBTScan(final String[] keys, final IBTScanCallBack callBack) {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
            }

            @Override
            public void onScanning(BleDevice device) {
                if (matches(device.getName(), keys)) {
                    report(device, callBack);
                }
            }

            // The final result list is not used, because matches were already reported while the
            // scan ran.
            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
            }
        });
    }

    private static boolean matches(String name, String[] keys) {
        // Unnamed devices never match, and neither does a null key array. Example: name Speaker-01
        // with keys {"", "Speak"}: the empty key is skipped, and Speak is a substring of the name,
        // so it matches.
        if (TextUtils.isEmpty(name) || keys == null) {
            return false;
        }
        for (String key : keys) {
            if (!TextUtils.isEmpty(key) && name.contains(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * synchronized because scan results and stopBTScanAndClearList may touch the list from
     * different threads.
     */
    private synchronized void report(BleDevice device, IBTScanCallBack callBack) {
        if (foundMacs.contains(device.getMac())) {
            return;
        }
        foundMacs.add(device.getMac());
        callBack.onNewDevicesFound(new BTDeviceBean(device.getName(), device.getMac(), device.getRssi()));
    }

    public void stopBTScan() {
        BleManager.getInstance().cancelScan();
    }

    public synchronized void stopBTScanAndClearList() {
        stopBTScan();
        foundMacs.clear();
    }
}
