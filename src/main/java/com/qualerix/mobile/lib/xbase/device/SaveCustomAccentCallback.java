/*
 * Receives the reply to saveCustomAccents' save_device_info request. On success the cached
 * device's ttsList becomes exactly the posted list before the caller is notified. Failures forward
 * the server's code and message unchanged.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.device.callback.ISaveCustomAccentCallback;

import java.util.List;

final class SaveCustomAccentCallback implements HttpCallback<String> {
    final String deviceId;
    /**
     * A raw List of Accent holding the full posted list, which replaces the cached one on success.
     */
    final List accents;
    final ISaveCustomAccentCallback callback;
    SaveCustomAccentCallback(String deviceId, List accents, ISaveCustomAccentCallback callback) {
        this.deviceId = deviceId;
        this.accents = accents;
        this.callback = callback;
    }

    @Override
    public void onSucceed(String s) {
        Logger.i("saveCustomAccents successful ");
        DeviceAccentHelper.updateAccentsForCachedDevice(deviceId, accents);
        callback.onSaveCustomAccentSucceed();
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.i("saveCustomAccents failed errorMsg=" + errorMsg);
        callback.onSaveCustomAccentFailed(errorCode, errorMsg);
    }
}
