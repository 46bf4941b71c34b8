/*
 * Sends Bluetooth commands to a device by publishing small JSON intent messages on the "event"
 * topic through the ChannelCenter singleton. Each public method puts an intent name and the fixed
 * app id into a template and builds a ChannelPublishBean for the given device id. It then passes a
 * per-command publish callback that relays the outcome to the caller's IBluetoothDeviceCallback.
 * Only connectDevices adds device name and address slots, and it checks them first. No method
 * returns a value; results reach the caller only through the callback.
 */
package com.qualerix.mobile.lib.xbase.device;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.channel.ChannelPublishBean;
import com.qualerix.mobile.lib.xbase.channel.ChannelCenter;
import com.qualerix.mobile.lib.xbase.device.callback.IBluetoothDeviceCallback;

public class DeviceBluetoothHelper {
    /**
     * Goes into the appId field of every message this class publishes.
     */
    private static final String APP_ID = "73F9C00420AA472B914E5C051282945C";

    /**
     * %1$s takes the app id and %2$s the intent name. Both are inserted verbatim without escaping.
     * For example, the intent bluetooth_status yields {
     * "appId":"<id>","intent":"bluetooth_status"}.
     */
    private static final String INTENT_FORMAT = "{ \"appId\":\"%1$s\",\"intent\":\"%2$s\"}";
    /**
     * Extends the basic template with a slots object. %3$s fills deviceName.value and %4$s fills
     * deviceAddress.value, and both come from connectDevices already escaped.
     */
    private static final String SLOTS_INTENT_FORMAT = "{ " +
            "\"appId\":\"%1$s\"," +
            "\"intent\":\"%2$s\"," +
            "\"slots\":{ " +
            "\"deviceName\":{\"type\":\"deviceName\",\"value\":\"%3$s\"}," +
            "\"deviceAddress\":{\"type\":\"deviceAddress\",\"value\":\"%4$s\"}" +
            "}" +
            "}";

    /**
     * Package-private, so only code in this package can create instances.
     */
    DeviceBluetoothHelper() {
    }

    /**
     * Publishes the bluetooth_disconnect intent, and DisconnectBluetoothPublishCallback reports
     * the outcome.
     */
    public void disconnectBluetooth(String deviceId, IBluetoothDeviceCallback callback) {
        ChannelPublishBean publishBean =
                ChannelPublishBean.builder().deviceId(deviceId)
                        .msgText(String.format(INTENT_FORMAT, APP_ID, "bluetooth_disconnect"))
                        .msgTopic("event")
                        .build();
        ChannelCenter.getInstance().publish(publishBean, new DisconnectBluetoothPublishCallback(this, callback));
    }

    /**
     * Publishes the disconnect_devices intent, and DisconnectDevicesPublishCallback reports the
     * outcome.
     */
    public void disconnectDevices(String deviceId, IBluetoothDeviceCallback callback) {
        ChannelPublishBean publishBean =
                ChannelPublishBean.builder().deviceId(deviceId)
                        .msgText(String.format(INTENT_FORMAT, APP_ID, "disconnect_devices"))
                        .msgTopic("event")
                        .build();
        ChannelCenter.getInstance().publish(publishBean, new DisconnectDevicesPublishCallback(this, callback));
    }

    /**
     * Publishes the bluetooth_broadcast intent, and OpenBluetoothPublishCallback reports the
     * outcome.
     */
    public void openBluetooth(String deviceId, IBluetoothDeviceCallback callback) {
        Logger.d("Start to open bluetooth for MQTT.");
        ChannelPublishBean publishBean =
                ChannelPublishBean.builder().deviceId(deviceId)
                        .msgText(String.format(INTENT_FORMAT, APP_ID, "bluetooth_broadcast"))
                        .msgTopic("event")
                        .build();
        ChannelCenter.getInstance().publish(publishBean, new OpenBluetoothPublishCallback(this, callback)
        );
    }

    /**
     * Publishes the bluetooth_status intent, and BluetoothStatusPublishCallback reports the
     * outcome.
     */
    public void queryBluetoothStatus(String deviceId, IBluetoothDeviceCallback callback) {
        ChannelPublishBean publishBean =
                ChannelPublishBean.builder().deviceId(deviceId)
                        .msgText(String.format(INTENT_FORMAT, APP_ID, "bluetooth_status"))
                        .msgTopic("event")
                        .build();
        ChannelCenter.getInstance().publish(publishBean, new BluetoothStatusPublishCallback(this, callback));
    }

    /**
     * Publishes the bluetooth_discovery intent, and RefreshDevicesPublishCallback reports the
     * outcome.
     */
    public void refreshBluetoothDevices(String deviceId, IBluetoothDeviceCallback callback) {
        Logger.d("Start to refresh bluetooth devices to MQTT.");
        ChannelPublishBean publishBean =
                ChannelPublishBean.builder().deviceId(deviceId)
                        .msgText(String.format(INTENT_FORMAT, APP_ID, "bluetooth_discovery"))
                        .msgTopic("event")
                        .build();
        ChannelCenter.getInstance().publish(publishBean, new RefreshDevicesPublishCallback(this, callback));
    }

    public void connectDevices(String deviceId, String deviceName, String deviceAddress, IBluetoothDeviceCallback
            callback) {
        // A null or empty name or address fails at once with code "-1", and nothing is published.
        // The deviceId is not checked.
        if (TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(deviceAddress)) {
            Logger.e("parameter can't be Null.");
            callback.onFailed("-1", "parameter info can't be Null");
            return;
        }
        ChannelPublishBean publishBean =
                ChannelPublishBean.builder().deviceId(deviceId)
                        .msgText(String.format(SLOTS_INTENT_FORMAT,
                                APP_ID,
                                "connect_devices",
                                escapeJson(deviceName),
                                escapeJson(deviceAddress)))
                        .msgTopic("event")
                        .build();
        ChannelCenter.getInstance().publish(publishBean, new ConnectDevicesPublishCallback(this, callback));
    }

    // Escapes backslashes and quotes so the value stays a single JSON string
    private static String escapeJson(String value) {
        // Backslashes must be doubled before quotes are escaped; otherwise the backslash added for
        // each quote would be doubled too. For example, a"b\c becomes a"b\\c and then a\"b\\c.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
