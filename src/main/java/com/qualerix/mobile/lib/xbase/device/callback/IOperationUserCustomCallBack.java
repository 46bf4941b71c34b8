/*
 * Receives a user custom operation outcome: success with no data, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

public interface IOperationUserCustomCallBack {

    void onFailed(String errorCode, String errorMsg);

    void onSuccess();
}
