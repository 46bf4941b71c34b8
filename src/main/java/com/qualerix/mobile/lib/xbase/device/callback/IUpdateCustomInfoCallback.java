/*
 * Receives a custom info update outcome: success with no data, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

public interface IUpdateCustomInfoCallback {

    void onUpdateFailed(String errorCode, String errorMsg);

    void onUpdateSucceed();
}
