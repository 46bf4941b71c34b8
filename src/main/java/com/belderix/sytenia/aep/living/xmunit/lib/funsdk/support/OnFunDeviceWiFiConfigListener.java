package com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support;

import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.models.FunDevice;

/**
 * Told of each device that joined the Wi-Fi during a quick config.
 */
public interface OnFunDeviceWiFiConfigListener {
    void onDeviceWiFiConfigSetted(FunDevice funDevice);
}
