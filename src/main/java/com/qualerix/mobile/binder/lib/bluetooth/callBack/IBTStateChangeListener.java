package com.qualerix.mobile.binder.lib.bluetooth.callBack;

import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;

/**
 * Told when the link to the device being bound drops.
 */
public interface IBTStateChangeListener {

    void onDisconnected(BTDeviceBean btDeviceBean);
}
