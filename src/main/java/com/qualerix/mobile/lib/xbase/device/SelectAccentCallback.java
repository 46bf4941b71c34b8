/*
 * Receives the reply to selectAccent's save_device_info request. On success the selected accent
 * becomes the cached device's tts value before onCSelectAccentSucceed fires. If the device is not
 * cached, that write is skipped but success is still reported. Failures forward the server's code
 * and message unchanged.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.Accent;
import com.qualerix.mobile.lib.xbase.device.callback.ISelectAccentCallback;

final class SelectAccentCallback implements HttpCallback<String> {
    final String deviceId;
    final Accent accent;
    final ISelectAccentCallback callback;

    SelectAccentCallback(String deviceId, Accent accent, ISelectAccentCallback callback) {
        this.deviceId = deviceId;
        this.accent = accent;
        this.callback = callback;
    }

    @Override
    public void onSucceed(String s) {
        Logger.i("selectAccent successful ");
        DeviceAccentHelper.updateAccentForCachedDevice(deviceId, accent);
        callback.onCSelectAccentSucceed();
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.i("selectAccent failed errorMsg=" + errorMsg);
        callback.onSelectAccentFailed(errorCode, errorMsg);
    }
}
