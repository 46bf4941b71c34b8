package com.smart.lock.ble.listener;

import com.smart.lock.ble.message.Message;
import com.smart.lock.entity.Device;

/**
 * What a lock screen hears from BleManagerHelper.
 */
public interface UiListener {
    /** A command could not be sent or got no reply (see Message.getException). */
    void sendFailed(Message msg);

    /** A reply from the lock, parsed; type is the reply's command byte. */
    void dispatchUiCallback(Message msg, Device device, int type);

    void reConnectBle(Device device);

    void scanDevFailed();

    /** Connection state changed: 105 connected, 101 disconnected. */
    void deviceStateChange(Device device, int state);

    void addUserSuccess(Device device);
}
