/*
 * Pairs one RKDevice with its Bluetooth state: whether Bluetooth is open and which BluetoothBean
 * is connected.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import com.qualerix.mobile.lib.entity.BaseBean;

public class MiniBean extends BaseBean {

    private RKDevice device;

    private boolean bluetoothOpen;

    /**
     * Public, and also reached through getConnectedBT and setConnectedBT, so a direct write and
     * the setter change the same field.
     */
    public BluetoothBean connectedBT;

    public MiniBean(RKDevice device) {
        this.device = device;
    }

    public BluetoothBean getConnectedBT() {
        return connectedBT;
    }

    public RKDevice getDevice() {
        return device;
    }

    public boolean isBluetoothOpen() {
        return bluetoothOpen;
    }

    public void setBluetoothOpen(boolean bluetoothOpen) {
        this.bluetoothOpen = bluetoothOpen;
    }

    public void setConnectedBT(BluetoothBean connectedBT) {
        this.connectedBT = connectedBT;
    }

    public void setDevice(RKDevice device) {
        this.device = device;
    }
}
