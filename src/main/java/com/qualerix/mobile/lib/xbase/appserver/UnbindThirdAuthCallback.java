/*
 * Logs the result of an unbind request, tagged with authName, and forwards it to a VoidCallback.
 * On success the response body is dropped, and only completion is reported.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.VoidCallback;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;

/**
 * Unbind third auth callback
 */
class UnbindThirdAuthCallback implements HttpCallback<String> {

    /**
     * Called without a null check, so it must not be null.
     */
    final VoidCallback callback;

    final ThirdAuthHelper helper;

    /**
     * Used only as the prefix of the log messages.
     */
    final String authName;

    UnbindThirdAuthCallback(ThirdAuthHelper thirdAuthHelper, String authName, VoidCallback voidCallback) {
        this.helper = thirdAuthHelper;
        this.authName = authName;
        this.callback = voidCallback;
    }


    @Override
    public void onSucceed(String data) {
        Logger.d(authName + " unbindthirdauth success");
        callback.onSucceed();
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e(authName + " unbindthirdauth failed ErrorCode: " + errorCode + " ;ErrorMag: " + errorMsg);
        callback.onFailed(errorCode, errorMsg);
    }
}
