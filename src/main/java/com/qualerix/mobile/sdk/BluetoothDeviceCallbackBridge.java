/*
 * Passes the library's IBluetoothDeviceCallback results straight to an SDKBluetoothDeviceCallback,
 * with no conversion or logging. Both the error pair and the device public data string are
 * forwarded as received, so null values reach the SDK callback unchanged.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.xbase.device.callback.IBluetoothDeviceCallback;
import com.qualerix.mobile.sdk.callback.SDKBluetoothDeviceCallback;

class BluetoothDeviceCallbackBridge implements IBluetoothDeviceCallback {

    final SDKDeviceBluetoothHelper deviceHelper;

    final SDKBluetoothDeviceCallback callback;

    BluetoothDeviceCallbackBridge(SDKDeviceBluetoothHelper helper, SDKBluetoothDeviceCallback callback) {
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
