/*
 * Result callback carrying AuthRequestData on success, or the device bean and a BleException on
 * failure.
 */
package com.qualerix.mobile.binder.lib.bluetooth.callBack;

import com.qualerix.mobile.binder.lib.bean.AuthRequestData;
import com.qualerix.mobile.binder.lib.bluetooth.exception.BleException;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;

public interface IAuthCallBack {

    void onSendSucceed(AuthRequestData data);

    void onSendFailed(BTDeviceBean btDeviceBean, BleException exception);
}
