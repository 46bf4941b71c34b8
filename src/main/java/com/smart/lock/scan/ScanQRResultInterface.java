/*
 * Callbacks for an authentication result carrying a DeviceInfo, its failure, and scan success or
 * failure.
 */
package com.smart.lock.scan;

import com.smart.lock.db.bean.DeviceInfo;

public interface ScanQRResultInterface {

    void onAuthenticationSuccess(DeviceInfo mac);

    void onAuthenticationFailed();

    void onScanSuccess(String mac);

    void onScanFaild();
}
