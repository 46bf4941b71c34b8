/*
 * Callback for an alarm operation: success carries no data, and failure carries an error code and
 * a message.
 */
package com.qualerix.mobile.sdk.callback;

public interface SDKOperateAlarmCallback {

    void onSucceed();

    void onFailed(String errorCode, String errorMsg);
}
