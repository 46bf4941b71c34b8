/*
 * Receives an update outcome: success with no data, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.account.callback;

public interface IUpdateVoiceNameCallback {

    void onUpdateSucceed();

    void onUpdateFailed(String errorCode, String errorMsg);
}
