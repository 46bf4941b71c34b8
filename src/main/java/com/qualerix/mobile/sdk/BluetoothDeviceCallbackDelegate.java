/*
 * Hands each IBluetoothDeviceCallback result to the wrapped SDKBluetoothDeviceCallback exactly as
 * received. A failure forwards its code and message, and a success forwards the device public data
 * string. Nothing is logged, checked or transformed along the way.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.xbase.device.callback.IBluetoothDeviceCallback;
import com.qualerix.mobile.sdk.callback.SDKBluetoothDeviceCallback;

class BluetoothDeviceCallbackDelegate implements IBluetoothDeviceCallback {

    final SDKDeviceBluetoothHelper deviceHelper;

    final SDKBluetoothDeviceCallback callback;

    BluetoothDeviceCallbackDelegate(SDKDeviceBluetoothHelper helper, SDKBluetoothDeviceCallback callback) {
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
