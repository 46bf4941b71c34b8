/*
 * Forwards Bluetooth device results from the library interface to the SDK callback one-to-one:
 * onFailed maps to onFailed and onSucceed to onSucceed. Arguments, including nulls, pass through
 * unmodified, and the stored helper plays no part in either call.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.xbase.device.callback.IBluetoothDeviceCallback;
import com.qualerix.mobile.sdk.callback.SDKBluetoothDeviceCallback;

class BluetoothDeviceCallbackForwarder implements IBluetoothDeviceCallback {

    final SDKDeviceBluetoothHelper deviceHelper;

    final SDKBluetoothDeviceCallback callback;

    BluetoothDeviceCallbackForwarder(SDKDeviceBluetoothHelper helper, SDKBluetoothDeviceCallback callback) {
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
