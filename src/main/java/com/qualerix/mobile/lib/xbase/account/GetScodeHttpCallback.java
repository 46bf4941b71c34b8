/*
 * Adapts the send-SMS-code HTTP result to IGetScodeResultCallback, logging each outcome and
 * forwarding failures with the server's error code and message.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.callback.IGetScodeResultCallback;

final class GetScodeHttpCallback implements HttpCallback<String> {

    final IGetScodeResultCallback callback;

    GetScodeHttpCallback(IGetScodeResultCallback callback) {
        this.callback = callback;
    }

    /**
     * The response body is ignored; reaching this method is itself the success signal.
     */
    @Override
    public void onSucceed(String response) {
        Logger.d("get scode success");
        callback.onGetScodeSucceed();
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("get scode onFail, errorCode = " + errorCode + ", errorMsg =" + errorMsg);
        callback.onGetScodeFailed(errorCode, errorMsg);
    }

}
