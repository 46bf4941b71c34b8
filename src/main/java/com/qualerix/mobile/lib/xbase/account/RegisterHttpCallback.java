/*
 * Adapts the registration HTTP result to IRegisterResultCallback. The response body is not
 * inspected, so any HTTP success is a registration success, and failures keep the server's code
 * and message.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.callback.IRegisterResultCallback;

final class RegisterHttpCallback implements HttpCallback<String> {

    final IRegisterResultCallback callback;


    RegisterHttpCallback(IRegisterResultCallback callback) {

        this.callback = callback;
    }


    @Override
    public void onSucceed(String data) {
        Logger.i("register is succeed.");
        callback.onRegisterSucceed();
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("register is failed.");
        callback.onRegisterFailed(errorCode, errorMsg);
    }


}
