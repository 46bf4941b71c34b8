/*
 * Adapts a Bluetooth send callback that yields a list of WifiBean to IGetWifiListCallBack. On
 * success it forwards the device with the list, and on failure the device with the BleException.
 * Neither path checks or changes the data.
 */
package com.qualerix.mobile.binder.lib;

import com.qualerix.mobile.binder.lib.bluetooth.callBack.IBTSendCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IGetWifiListCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.exception.BleException;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;
import com.qualerix.mobile.lib.entity.bean.wifi.WifiBean;

import java.util.List;

/**
 * 获取Wifi的情况
 *
 */
class WifiListCallback implements IBTSendCallBack<List<WifiBean>> {

    final RKBinderManager manager;
    final IGetWifiListCallBack callBack;

    WifiListCallback(RKBinderManager manager, IGetWifiListCallBack callBack) {
        this.manager = manager;
        this.callBack = callBack;
    }

    @Override
    public void onResponse(BTDeviceBean btDeviceBean, List<WifiBean> wifiBeans) {
        // The list is passed through as received, so an empty list reaches the caller as a
        // success.
        callBack.onGetSuccess(btDeviceBean, wifiBeans);
    }

    @Override
    public void onSendFailed(BTDeviceBean btDeviceBean, BleException bleException) {
        callBack.onGetFailed(btDeviceBean, bleException);
    }
}
