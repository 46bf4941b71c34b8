/*
 * Login result: failure with error code and message, or plain success.
 */
package com.qualerix.mobile.lib.xbase.account.callback;

public interface ILoginResultCallback {

    void onLoginFailed(String errorCode, String errorMsg);

    void onLoginSucceed();
}
