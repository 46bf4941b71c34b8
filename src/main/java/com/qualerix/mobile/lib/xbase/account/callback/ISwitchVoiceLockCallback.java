/*
 * Receives a switch outcome: success with no data, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.account.callback;

public interface ISwitchVoiceLockCallback {

    void onSwitchSucceed();

    void onSwitchFailed(String errorCode, String errorMsg);
}
