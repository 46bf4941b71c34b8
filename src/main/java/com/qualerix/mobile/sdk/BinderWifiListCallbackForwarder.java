/*
 * Forwards the binder library's Wi-Fi list results to an SDKGetWifiListCallBack one to one.
 * Failures keep the same device bean and BleException, and successes keep the same device bean and
 * list object.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.binder.lib.bluetooth.callBack.IGetWifiListCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.exception.BleException;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;
import com.qualerix.mobile.lib.entity.bean.wifi.WifiBean;
import com.qualerix.mobile.sdk.callback.SDKGetWifiListCallBack;

import java.util.List;

class BinderWifiListCallbackForwarder implements IGetWifiListCallBack {

    final SDKBinderManager binderManager;
    final SDKGetWifiListCallBack callback;

    BinderWifiListCallbackForwarder(SDKBinderManager binderManager, SDKGetWifiListCallBack callback) {
        this.binderManager = binderManager;
        this.callback = callback;
    }

    @Override
    public void onGetFailed(BTDeviceBean deviceBean, BleException bleException) {
        // Both methods call the stored callback directly, so the constructor must be given a
        // non-null one.
        callback.onGetFailed(deviceBean, bleException);
    }

    @Override
    public void onGetSuccess(BTDeviceBean deviceBean, List<WifiBean> wifiBeans) {
        callback.onGetSuccess(deviceBean, wifiBeans);
    }
}
