/*
 * Adapts the binder library's Wi-Fi list callback to the SDK's SDKGetWifiListCallBack. Each device
 * bean, exception or Wi-Fi list passes through unchanged, with no conversion or filtering of the
 * list.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.binder.lib.bluetooth.callBack.IGetWifiListCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.exception.BleException;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;
import com.qualerix.mobile.lib.entity.bean.wifi.WifiBean;
import com.qualerix.mobile.sdk.callback.SDKGetWifiListCallBack;

import java.util.List;

class BinderWifiListCallbackAdapter implements IGetWifiListCallBack {

    final SDKBinderManager binderManager;
    final SDKGetWifiListCallBack callback;

    BinderWifiListCallbackAdapter(SDKBinderManager binderManager, SDKGetWifiListCallBack callback) {
        this.binderManager = binderManager;
        this.callback = callback;
    }

    @Override
    public void onGetFailed(BTDeviceBean btDeviceBean, BleException e) {
        // The callback must be non-null, because both paths call it with no check.
        callback.onGetFailed(btDeviceBean, e);
    }

    @Override
    public void onGetSuccess(BTDeviceBean btDeviceBean, List<WifiBean> list) {
        callback.onGetSuccess(btDeviceBean, list);
    }
}
