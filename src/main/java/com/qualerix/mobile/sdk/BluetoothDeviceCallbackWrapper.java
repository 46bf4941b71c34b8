/*
 * Wraps an SDKBluetoothDeviceCallback so that it can be handed to code expecting
 * IBluetoothDeviceCallback. Both methods delegate directly, forwarding error details or the device
 * public data string exactly as the library supplies them.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.xbase.device.callback.IBluetoothDeviceCallback;
import com.qualerix.mobile.sdk.callback.SDKBluetoothDeviceCallback;

class BluetoothDeviceCallbackWrapper implements IBluetoothDeviceCallback {

    final SDKDeviceBluetoothHelper deviceHelper;

    final SDKBluetoothDeviceCallback callback;

    BluetoothDeviceCallbackWrapper(SDKDeviceBluetoothHelper helper, SDKBluetoothDeviceCallback callback) {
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
