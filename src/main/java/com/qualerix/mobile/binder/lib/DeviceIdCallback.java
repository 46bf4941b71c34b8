/*
 * Receives the device identifier returned over Bluetooth, logs it and stores it in the
 * BTStateManager singleton.
 */
package com.qualerix.mobile.binder.lib;

import com.qualerix.mobile.binder.lib.bluetooth.BTStateManager;
import com.qualerix.mobile.binder.lib.bluetooth.callBack.IBTSendCallBack;
import com.qualerix.mobile.binder.lib.bluetooth.exception.BleException;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.bluetooth.BTDeviceBean;

/**
 * 获取deviceId的回调
 *
 */
class DeviceIdCallback implements IBTSendCallBack<String> {

    final RKBinderManager manager;

    DeviceIdCallback(RKBinderManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(BTDeviceBean btDeviceBean, String deviceId) {
        Logger.d("getSn success data=" + deviceId);
        // The identifier is passed on exactly as received, with no null or empty check here.
        BTStateManager.getInstance().setDeviceId(deviceId);
    }

    @Override
    public void onSendFailed(BTDeviceBean btDeviceBean, BleException exception) {

    }
}
