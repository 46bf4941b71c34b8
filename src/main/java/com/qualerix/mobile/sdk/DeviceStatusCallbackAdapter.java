/*
 * Relays device status queries from IGetDeviceStatusCallback to SDKGetDeviceStatusCallback. On
 * failure the error pair is forwarded. On success the same List of ClientInfo is handed over as
 * is, with no copy, filtering or null check, so a null or empty list reaches the SDK caller
 * unchanged.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.xbase.device.ClientInfo;
import com.qualerix.mobile.lib.xbase.device.callback.IGetDeviceStatusCallback;
import com.qualerix.mobile.sdk.callback.SDKGetDeviceStatusCallback;

import java.util.List;

class DeviceStatusCallbackAdapter implements IGetDeviceStatusCallback {
    final SDKDeviceManager deviceManager;
    final SDKGetDeviceStatusCallback callback;

    DeviceStatusCallbackAdapter(SDKDeviceManager deviceManager, SDKGetDeviceStatusCallback callback) {
        this.deviceManager = deviceManager;
        this.callback = callback;
    }

    @Override
    public void onGetDeviceStatusFailed(String errCode, String errMsg) {
        callback.onGetDeviceStatusFailed(errCode, errMsg);
    }

    @Override
    public void onGetDeviceStatusSucceed(List<ClientInfo> clientInfoList) {
        callback.onGetDeviceStatusSucceed(clientInfoList);
    }
}
