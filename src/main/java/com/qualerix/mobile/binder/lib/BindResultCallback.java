/*
 * Adapts a Bluetooth send callback typed on DeviceBinderData to an IBinderCallBack. Success is
 * reported with only the device, and the returned binder data is dropped. Failures pass straight
 * through with the same device and exception.
 */
package com.qualerix.mobile.binder.lib;

import com.qualerix.mobile.binder.lib.bluetooth.callBack.IBTSendCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IBinderCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.exception.BleException;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;
import com.qualerix.mobile.lib.entity.bean.bluetooth.DeviceBinderData;

/**
 * 获得bind的结果
 *
 */
class BindResultCallback implements IBTSendCallBack<DeviceBinderData> {
    final RKBinderManager manager;
    final IBinderCallBack callBack;

    BindResultCallback(RKBinderManager manager, IBinderCallBack callBack) {
        this.manager = manager;
        this.callBack = callBack;
    }

    @Override
    public void onResponse(BTDeviceBean btDeviceBean, DeviceBinderData deviceBinderData) {
        // The response payload is not read; the arrival of a response is what counts as success.
        callBack.onSendSucceed(btDeviceBean);
    }

    @Override
    public void onSendFailed(BTDeviceBean btDeviceBean, BleException exception) {
        callBack.onSendFailed(btDeviceBean, exception);
    }
}
