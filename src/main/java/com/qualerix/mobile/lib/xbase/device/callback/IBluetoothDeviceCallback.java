/*
 * Receives a bluetooth command outcome: the device's data string, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.device.callback;

public interface IBluetoothDeviceCallback {

    void onFailed(String errCode, String errMsg);

    void onSucceed(String devicePublicData);
}
