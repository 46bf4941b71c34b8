/*
 * Receives a ping result for a device id: its online flag, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

public interface IPingDeviceCallback {

    void onSuccess(String deviceId, boolean isOnline);

    void onFailed(String deviceId, String errorCode, String errorMsg);
}
