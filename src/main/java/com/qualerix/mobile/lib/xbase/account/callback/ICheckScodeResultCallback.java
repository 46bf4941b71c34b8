package com.qualerix.mobile.lib.xbase.account.callback;

/**
 * Scode check result: succeeds with a data string, fails with code and message.
 */
public interface ICheckScodeResultCallback {

    void onCheckScodeSucceed(String data);

    void onCheckScodeFailed(String errorCode, String errorMsg);
}
