/*
 * Routes the library's Bluetooth device callbacks to an SDKBluetoothDeviceCallback unchanged.
 * Failure carries its code and message across, and success carries the device public data string
 * across. No logging, null checks or data conversion happen in between.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.xbase.device.callback.IBluetoothDeviceCallback;
import com.qualerix.mobile.sdk.callback.SDKBluetoothDeviceCallback;

class BluetoothDeviceCallbackRelay implements IBluetoothDeviceCallback {

    final SDKDeviceBluetoothHelper deviceHelper;

    final SDKBluetoothDeviceCallback callback;

    BluetoothDeviceCallbackRelay(SDKDeviceBluetoothHelper helper, SDKBluetoothDeviceCallback callback) {
        this.deviceHelper = helper;
        this.callback = callback;
    }

    @Override
    public void onFailed(String errCode, String errMsg) {
        callback.onFailed(errCode, errMsg);
    }

    @Override
    public void onSucceed(String devicePublicData) {
        callback.onSucceed(devicePublicData);
    }
}
