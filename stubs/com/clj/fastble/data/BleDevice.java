// Stand-in for FastBle's scanned device record (library not served).
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

/**
 * Unlike FastBle's BleDevice, which is Parcelable, this class cannot be passed through an Intent
 * or Bundle.
 */
public class BleDevice {
    private final transient BluetoothDevice device;
    private final String mac;
    private byte[] scanRecord;
    private int rssi;

    public BleDevice(BluetoothDevice device) {
        this.device = device;
        this.mac = device == null ? null : device.getAddress();
    }

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this(device);
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    /** A device known only by its address (connect by MAC). */
    public BleDevice(String mac) {
        this.device = null;
        this.mac = mac;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return device == null ? null : device.getName();
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public int getRssi() {
        return rssi;
    }
}
