package com.my.mymvvm.common.utils.blemesh.model;

import android.bluetooth.BluetoothDevice;

/**
 * A device being added to the mesh: its node, the Bluetooth device it was found as and its stage.
 */
public class NetworkingDevice {
    public NodeInfo nodeInfo;
    public BluetoothDevice bluetoothDevice;
    public NetworkingState state = NetworkingState.IDLE;

    public NetworkingDevice(NodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }
}
