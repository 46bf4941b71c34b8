/*
 * Receives the reply to changeTtsValue's save_device_info request. On success it first writes the
 * accent into the cached device and then tells the caller, so the cache is current when the caller
 * reacts. If the device is not in the cache, that write is skipped but success is still reported.
 * Failures forward the server's code and message unchanged.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.Accent;
import com.qualerix.mobile.lib.xbase.device.callback.IChangeTTSValueCallback;

final class ChangeTtsValueCallback implements HttpCallback<String> {
    final String deviceId;
    final Accent accent;
    final IChangeTTSValueCallback callback;

    ChangeTtsValueCallback(String deviceId, Accent accent, IChangeTTSValueCallback callback) {
        this.deviceId = deviceId;
        this.accent = accent;
        this.callback = callback;
    }

    @Override
    public void onSucceed(String s) {
        Logger.i("changeTTSValue successful ");
        DeviceAccentHelper.updateAccentForCachedDevice(deviceId, accent);
        callback.onChangeTTSValueSucceed();
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.i("changeTTSValue failed errorMsg=" + errorMsg);
        callback.onChangeTTSValueFailed(errorCode, errorMsg);
    }
}
