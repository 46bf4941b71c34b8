/*
 * Turns the reply to a bind send into an IBinderCallBack result. Any response counts as success
 * and reports only the device, while send failures are forwarded unchanged.
 */
package com.qualerix.mobile.binder.lib;

import com.qualerix.mobile.binder.lib.bluetooth.callBack.IBTSendCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IBinderCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.exception.BleException;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;
import com.qualerix.mobile.lib.entity.bean.bluetooth.DeviceBinderData;

/**
 * 发送绑定请求之后, 等待交互成功
 *
 */
class BindSendCallback implements IBTSendCallBack<DeviceBinderData> {
    final RKBinderManager manager;
    final IBinderCallBack callBack;

    BindSendCallback(RKBinderManager manager, IBinderCallBack callBack) {
        this.manager = manager;
        this.callBack = callBack;
    }

    @Override
    public void onResponse(BTDeviceBean btDeviceBean, DeviceBinderData data) {
        // The DeviceBinderData reply is not inspected, so a reply with any content is reported as
        // success.
        callBack.onSendSucceed(btDeviceBean);
    }

    @Override
    public void onSendFailed(BTDeviceBean btDeviceBean, BleException exception) {
        callBack.onSendFailed(btDeviceBean, exception);
    }
}
