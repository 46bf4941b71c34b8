/*
 * Result of reading the Wi-Fi list from a Bluetooth device. Both outcomes carry the device, so the
 * caller can tell which device answered; a failure comes with the BLE exception.
 */
package com.qualerix.mobile.sdk.callback;

import com.qualerix.mobile.binder.lib.bluetooth.exception.BleException;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;
import com.qualerix.mobile.lib.entity.bean.wifi.WifiBean;
import java.util.List;

public interface SDKGetWifiListCallBack {

    void onGetSuccess(BTDeviceBean btDeviceBean, List<WifiBean> list);

    void onGetFailed(BTDeviceBean btDeviceBean, BleException exception);
}
