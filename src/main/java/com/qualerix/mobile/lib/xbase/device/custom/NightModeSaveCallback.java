/*
 * Receives the result of the night-mode save request. On success it reports to the caller and then
 * asks NightModeApi to push the same settings to the device. On failure it forwards the server's
 * code and message unchanged.
 */
package com.qualerix.mobile.lib.xbase.device.custom;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.NightModeBean;
import com.qualerix.mobile.lib.xbase.device.callback.IUpdateCustomInfoCallback;

class NightModeSaveCallback implements HttpCallback<String> {
    final NightModeApi              nightModeApi;

    final IUpdateCustomInfoCallback callback;

    final String                    deviceId;

    final NightModeBean             nightMode;

    NightModeSaveCallback(NightModeApi nightModeApi, IUpdateCustomInfoCallback callback, String deviceId, NightModeBean nightMode) {
        this.nightModeApi = nightModeApi;
        this.callback = callback;
        this.deviceId = deviceId;
        this.nightMode = nightMode;
    }

    @Override
    public void onSucceed(String result) {
        Logger.i("updateNightMode request rapi successful ");
        // The caller is notified first and the push comes second. From CustomHelper the caller is
        // a NightModeUpdateCallback, which has already updated the cache before the channel
        // publish starts.
        callback.onUpdateSucceed();
        nightModeApi.sendNightModeToRc(deviceId, nightMode);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.i("updateNightMode request rapi failed errorMsg=" + errorMsg);
        callback.onUpdateFailed(errorCode, errorMsg);
    }
}
