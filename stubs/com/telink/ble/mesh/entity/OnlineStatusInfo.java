// Stand-in for the Telink BLE mesh SDK's online status entry (SDK not served).
package com.telink.ble.mesh.entity;

public class OnlineStatusInfo {
    public int address;
    public int sn;
    public byte[] status;
}
