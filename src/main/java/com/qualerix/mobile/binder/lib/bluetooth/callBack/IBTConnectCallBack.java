/*
 * BTMirror.connect calls one of these, after RKBinderManager has already handled the link event.
 */
package com.qualerix.mobile.binder.lib.bluetooth.callBack;

import com.qualerix.mobile.binder.lib.bluetooth.exception.BleException;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;

public interface IBTConnectCallBack {

    void onConnectSucceed(BTDeviceBean btDeviceBean);

    void onConnectFailed(BTDeviceBean btDeviceBean, BleException e);
}
