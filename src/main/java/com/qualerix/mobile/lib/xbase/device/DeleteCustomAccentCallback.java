/*
 * Receives the reply to deleteCustomAccent's save_device_info request. On success the cached
 * device's ttsList is replaced by the posted list, which already lacks the deleted accent, and
 * only then is the caller notified. Failures forward the server's code and message unchanged.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.device.callback.IDeleteCustomAccentCallback;

import java.util.List;

final class DeleteCustomAccentCallback implements HttpCallback<String> {
    final String deviceId;
    /**
     * A raw List of Accent, passed straight to updateAccentsForCachedDevice on success.
     */
    final List accents;
    final IDeleteCustomAccentCallback callback;

    DeleteCustomAccentCallback(String deviceId, List accents, IDeleteCustomAccentCallback callback) {
        this.deviceId = deviceId;
        this.accents = accents;
        this.callback = callback;
    }

    @Override
    public void onSucceed(String s) {
        Logger.i("deleteCustomAccent successful ");
        DeviceAccentHelper.updateAccentsForCachedDevice(deviceId, accents);
        callback.onDeleteCustomAccentSucceed();
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.i("deleteCustomAccent failed errorMsg=" + errorMsg);
        callback.onDeleteCustomAccentFailed(errorCode, errorMsg);
    }
}
