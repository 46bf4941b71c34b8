/*
 * Receives a password reset outcome: success with no data, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.account.callback;

public interface IResetPasswordResultCallback {

    void onResetPasswordSucceed();

    void onResetPasswordFailed(String errorCode, String errorMsg);
}
