/*
 * Logout result: a success hook, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.account.callback;

public interface ILogoutResultCallback {

    void onLogoutSucceed();

    void onLogoutFailed(String errorCode, String errorMsg);
}
