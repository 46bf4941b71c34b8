/*
 * Completes an unbind request for one device. On success it removes that device from
 * RKDeviceCenter's cached list and then tells the caller. On failure it forwards the code and
 * message and leaves the cache as it was.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.device.callback.IUnbindDeviceCallback;

class UnbindDeviceHttpCallback implements HttpCallback<String> {

    private final DeviceInfoHelper infoHelper;
    private final String deviceId;
    private final IUnbindDeviceCallback callback;

    UnbindDeviceHttpCallback(DeviceInfoHelper infoHelper, String deviceId, IUnbindDeviceCallback callback) {

        this.infoHelper = infoHelper;
        this.deviceId = deviceId;
        this.callback = callback;
    }

    @Override
    public void onSucceed(String body) {
        Logger.i("unbindDevice device: " + deviceId + " success");
        // The cache is updated before the caller is told, so a listener that reads the cache no
        // longer sees this device.
        RKDeviceCenter.getInstance().removeDeviceFromCachedDeviceList(deviceId);
        callback.onUnbindDeviceSucceed();
    }

    @Override
    public void onFailed(String code, String message) {
        Logger.e("unbindDevice device: " + deviceId + " failed with errorCode: " + code + ", errorMsg: " + message);
        callback.onUnbindDeviceFailed(code, message);
    }
}
