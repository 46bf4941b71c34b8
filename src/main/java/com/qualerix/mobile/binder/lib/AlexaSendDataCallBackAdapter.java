/*
 * Adapts a Bluetooth send callback to IAlexaSendDataCallBack. Success forwards only the raw
 * response object, and failure forwards the device and the exception.
 */
package com.qualerix.mobile.binder.lib;

import com.qualerix.mobile.binder.lib.bluetooth.callBack.IAlexaSendDataCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IBTSendCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.exception.BleException;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;

class AlexaSendDataCallBackAdapter implements IBTSendCallBack<Object> {
    final BinderRequestHelper owner;
    final IAlexaSendDataCallBack callBack;

    AlexaSendDataCallBackAdapter(BinderRequestHelper owner, IAlexaSendDataCallBack callBack) {
        this.owner = owner;
        this.callBack = callBack;
    }
    @Override
    public void onResponse(BTDeviceBean btDeviceBean, Object o) {
        // The responding device bean is dropped; only the payload reaches the Alexa callback.
        callBack.onSendSucceed(o);
    }

    @Override
    public void onSendFailed(BTDeviceBean bindingDeviceInfo, BleException exception) {
        // The failure is forwarded unchanged, so the caller can tell which device failed.
        callBack.onSendFailed(bindingDeviceInfo, exception);
    }
}
