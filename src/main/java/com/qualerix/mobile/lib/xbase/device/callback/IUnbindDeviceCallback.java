/*
 * Receives a device unbind outcome: success with no data, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

public interface IUnbindDeviceCallback {

    void onUnbindDeviceSucceed();

    void onUnbindDeviceFailed(String errorCode, String errorMessage);
}
