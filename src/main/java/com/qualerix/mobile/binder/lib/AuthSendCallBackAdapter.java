/*
 * Bridges a Bluetooth send callback typed to AuthRequestData onto IAuthCallBack. A successful
 * reply passes the decoded AuthRequestData on, and a failure passes the device and exception on.
 */
package com.qualerix.mobile.binder.lib;

import com.qualerix.mobile.binder.lib.bean.AuthRequestData;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IAuthCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IBTSendCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.exception.BleException;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;

class AuthSendCallBackAdapter implements IBTSendCallBack<AuthRequestData> {
    final BinderRequestHelper owner;
    final IAuthCallBack callBack;

    AuthSendCallBackAdapter(BinderRequestHelper owner, IAuthCallBack callBack) {
        this.owner = owner;
        this.callBack = callBack;
    }

    @Override
    public void onResponse(BTDeviceBean btDeviceBean, AuthRequestData authRequestData) {
        // The device bean is discarded, so IAuthCallBack cannot tell which device answered.
        callBack.onSendSucceed(authRequestData);
    }

    @Override
    public void onSendFailed(BTDeviceBean bindingDeviceInfo, BleException exception) {
        // The failure is forwarded with its original device and exception.
        callBack.onSendFailed(bindingDeviceInfo, exception);
    }
}
