// Stand-in for the Telink BLE mesh SDK's device-to-provision record (SDK not served).
package com.telink.ble.mesh.entity;

import android.bluetooth.BluetoothDevice;

/**
 * Device, UUID and unicast address are fixed at construction; auth value and root certificate stay
 * null until set.
 */
public class ProvisioningDevice {
    private final BluetoothDevice bluetoothDevice;
    private final byte[] deviceUUID;
    private final int unicastAddress;
    private byte[] authValue;
    private boolean autoUseNoOOB;
    private byte[] rootCert;

    public ProvisioningDevice(BluetoothDevice bluetoothDevice, byte[] deviceUUID, int unicastAddress) {
        this.bluetoothDevice = bluetoothDevice;
        this.deviceUUID = deviceUUID;
        this.unicastAddress = unicastAddress;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public byte[] getDeviceUUID() {
        return deviceUUID;
    }

    public int getUnicastAddress() {
        return unicastAddress;
    }

    public void setAuthValue(byte[] authValue) {
        this.authValue = authValue;
    }

    public byte[] getAuthValue() {
        return authValue;
    }

    public void setAutoUseNoOOB(boolean autoUseNoOOB) {
        this.autoUseNoOOB = autoUseNoOOB;
    }

    public boolean isAutoUseNoOOB() {
        return autoUseNoOOB;
    }

    public void setRootCert(byte[] rootCert) {
        this.rootCert = rootCert;
    }

    public byte[] getRootCert() {
        return rootCert;
    }
}
