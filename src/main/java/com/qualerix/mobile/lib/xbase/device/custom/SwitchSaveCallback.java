/*
 * Receives the result of a switch save request. On success it notifies the caller and then
 * publishes the stored kvMap payload to the device through CommonSwitchApi.notifyDeviceUpdate. On
 * failure it forwards the server's code and message.
 */
package com.qualerix.mobile.lib.xbase.device.custom;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateCustomInfoCallback;

class SwitchSaveCallback implements HttpCallback<String> {

    final IUpdateCustomInfoCallback callback;

    final String                    deviceId;

    final String                    kvMap;

    final CommonSwitchApi           switchApi;

    SwitchSaveCallback(CommonSwitchApi switchApi, IUpdateCustomInfoCallback callback, String deviceId, String kvMap) {
        this.switchApi = switchApi;
        this.callback = callback;
        this.deviceId = deviceId;
        this.kvMap = kvMap;
    }

    @Override
    public void onSucceed(String s) {
        Logger.i("updateDeviceSwitch successful ");
        // When called from CustomHelper the caller is a CacheSwitchCallback, which updates the
        // cache here, before the channel publish starts.
        callback.onUpdateSucceed();
        CommonSwitchApi.notifyDeviceUpdate(deviceId, kvMap);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.i("updateDeviceSwitch failed errorMsg=" + errorMsg);
        callback.onUpdateFailed(errorCode, errorMsg);
    }
}
