/*
 * Relays the outcome of the third-party auth bind upload to an optional VoidCallback and logs both
 * outcomes. The response body is logged but not passed on.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.VoidCallback;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;

class ThirdAuthBindCallback implements HttpCallback<String> {
    final ThirdAuthHelper helper;
    final VoidCallback callback;

    ThirdAuthBindCallback(ThirdAuthHelper helper, VoidCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onSucceed(String data) {
        Logger.d("uploadThirdAuthBind success data = " + data);
        if (callback != null) {
            callback.onSucceed();
        }
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("uploadThirdAuthBind failed"
                + " ErrorCode: " + errorCode
                + " ;ErrorMag: " + errorMsg);
        // The error code and message are forwarded unchanged; with a null callback only the log
        // entry remains.
        if (callback != null) {
            callback.onFailed(errorCode, errorMsg);
        }
    }
}
