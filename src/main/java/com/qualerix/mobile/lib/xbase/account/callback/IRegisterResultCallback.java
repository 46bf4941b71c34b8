/*
 * Registration result: a success hook, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.account.callback;

public interface IRegisterResultCallback {

    void onRegisterSucceed();

    void onRegisterFailed(String errorCode, String errorMsg);
}
