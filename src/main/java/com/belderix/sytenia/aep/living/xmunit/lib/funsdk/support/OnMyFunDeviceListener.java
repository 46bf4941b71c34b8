package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support;

import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevice;

/**
 * Told when a device's online status has been read.
 */
public interface OnMyFunDeviceListener {
    void onDeviceStatusChanged(FunDevice funDevice);
}
