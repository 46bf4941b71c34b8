/*
 * Receives a nickname update outcome: the new nickname, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

public interface IUpdateNickNameCallback {

    void onUpdateNickNameFailed(String errorCode, String errorMessage);

    void onUpdateNickNameSucceed(String newNickName);
}
