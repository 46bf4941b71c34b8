/*
 * Declares the scan, connect and lock actions that the Bluetooth access screen implements.
 */
package com.belderix.sytenia.aep.living.page.ilopmain.access_control;

public interface BleAccessControlView {
    void goToLock(String mac);
    void startScanSevices();
    void stopScan();
    void startConnect();
    void stopConnect();
}
