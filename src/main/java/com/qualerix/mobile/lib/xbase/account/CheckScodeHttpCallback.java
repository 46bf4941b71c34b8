/*
 * Adapts the code-verification HTTP result to ICheckScodeResultCallback: any HTTP success counts
 * as a valid code, and failures pass the server's code and message through unchanged.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.callback.ICheckScodeResultCallback;

final class CheckScodeHttpCallback implements HttpCallback<String> {

    final ICheckScodeResultCallback callback;
    /**
     * The code that was checked, returned to the caller on success because the response body is
     * not read.
     */
    final String scode;

    CheckScodeHttpCallback(ICheckScodeResultCallback callback, String scode) {

        this.callback = callback;
        this.scode = scode;
    }

    @Override
    public void onSucceed(String response) {
        Logger.d("check scode success");
        callback.onCheckScodeSucceed(scode);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("check scode onFail, errorCode = " + errorCode + ", errorMsg =" + errorMsg);
        callback.onCheckScodeFailed(errorCode, errorMsg);
    }
}
