/*
 * Scode request result: a success hook, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.account.callback;

public interface IGetScodeResultCallback {

    void onGetScodeSucceed();

    void onGetScodeFailed(String errorCode, String errorMsg);
}
