/*
 * Relays the publish result of the bluetooth_discovery message from refreshBluetoothDevices to the
 * caller. Failure gives code "-1" with a fixed message, and success gives onSucceed("true").
 */
package com.qualerix.mobile.lib.xbase.device;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.channel.IChannelPublishCallback;
import com.qualerix.mobile.lib.xbase.device.callback.IBluetoothDeviceCallback;

class RefreshDevicesPublishCallback implements IChannelPublishCallback {
    private final DeviceBluetoothHelper channelHelper;
    private final IBluetoothDeviceCallback callback;

    RefreshDevicesPublishCallback(DeviceBluetoothHelper channelHelper, IBluetoothDeviceCallback callback) {
        this.channelHelper = channelHelper;
        this.callback = callback;
    }

    @Override
    public void onFailed() {
        Logger.w("Send close bluetooth failed.");
        callback.onFailed("-1", "关闭蓝牙失败，请稍候重试");
    }

    @Override
    public void onSucceed() {
        Logger.d("Send close bluetooth succeed.");
        // The success payload is the constant "true"; no device list is delivered through this
        // call.
        callback.onSucceed("true");
    }
}
