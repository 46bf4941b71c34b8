/*
 * Password change result: a success hook, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.account.callback;

public interface IChangePasswordResultCallback {

    void onChangePasswordSucceed();

    void onChangePasswordFailed(String errorCode, String errorMsg);
}
