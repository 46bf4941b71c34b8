/*
 * Passes the reset-password HTTP result to IResetPasswordResultCallback. Any response counts as
 * success without its body being read, and failures forward the server's error code and message
 * unchanged.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.callback.IResetPasswordResultCallback;

final class ResetPasswordHttpCallback implements HttpCallback<String> {

    final IResetPasswordResultCallback callback;

    ResetPasswordHttpCallback(IResetPasswordResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(String response) {
        Logger.d("reset password success");
        callback.onResetPasswordSucceed();
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("reset password failed");
        callback.onResetPasswordFailed(errorCode, errorMsg);
    }
}
