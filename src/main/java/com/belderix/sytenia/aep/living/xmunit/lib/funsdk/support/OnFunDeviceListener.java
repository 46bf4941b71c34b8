/*
 * Widens the status callback with device list, add, remove, AP-list and LAN-list events.
 * FunSupport itself calls only onDeviceStatusChanged on its device listeners.
 */
package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support;

/**
 * Device list and status changes of FunSupport.
 */
public interface OnFunDeviceListener extends OnMyFunDeviceListener {
    void onDeviceListChanged();

    void onDeviceAddedSuccess();

    void onDeviceAddedFailed(Integer errCode);

    void onDeviceRemovedSuccess();

    void onDeviceRemovedFailed(Integer errCode);

    void onAPDeviceListChanged();

    void onLanDeviceListChanged();
}
