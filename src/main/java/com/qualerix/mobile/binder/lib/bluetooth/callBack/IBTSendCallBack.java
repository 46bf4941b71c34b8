/*
 * RKBinderManager queues one of these per written request, then calls onResponse with the answer
 * or onSendFailed.
 */
package com.qualerix.mobile.binder.lib.bluetooth.callBack;

import com.qualerix.mobile.binder.lib.bluetooth.exception.BleException;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;

public interface IBTSendCallBack<T> {

    void onResponse(BTDeviceBean btDeviceBean, T data);

    void onSendFailed(BTDeviceBean btDeviceBean, BleException exception);
}
