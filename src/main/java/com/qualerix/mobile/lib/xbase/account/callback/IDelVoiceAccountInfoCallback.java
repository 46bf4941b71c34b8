/*
 * Voice account deletion result: success, or failure with error code and message.
 */
package com.qualerix.mobile.lib.xbase.account.callback;

public interface IDelVoiceAccountInfoCallback {

    void onDelSucceed();

    void onDelFailed(String errorCode, String errorMsg);
}
