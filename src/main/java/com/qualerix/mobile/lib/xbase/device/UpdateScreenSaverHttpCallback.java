/*
 * Logs the outcome of a screen-saver update request. Neither success nor failure is passed on, so
 * the code that sent the request gets no result.
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;

class UpdateScreenSaverHttpCallback implements HttpCallback<String> {
    private final AlienInfoHelper infoHelper;

    UpdateScreenSaverHttpCallback(AlienInfoHelper infoHelper) {

        this.infoHelper = infoHelper;
    }

    @Override
    public void onSucceed(String body) {
        Logger.d("update screen saver info succeed:", body);
    }

    @Override
    public void onFailed(String code, String message) {
        // Only the message is logged; the error code is dropped.
        Logger.d("update screen saver info failed:", message);
    }
}
