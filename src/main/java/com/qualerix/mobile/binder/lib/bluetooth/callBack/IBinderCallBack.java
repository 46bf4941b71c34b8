/*
 * Binding result: success gets the device bean; failure includes ble_device_mismatch from bind(sn,
 * ...).
 */
package com.qualerix.mobile.binder.lib.bluetooth.callBack;

import com.qualerix.mobile.binder.lib.bluetooth.exception.BleException;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;

public interface IBinderCallBack {

    void onSendSucceed(BTDeviceBean btDeviceBean);

    void onSendFailed(BTDeviceBean btDeviceBean, BleException e);
}
