// Stand-in for the Telink BLE mesh SDK's node composition data (SDK not served).
package com.telink.ble.mesh.entity;

public class CompositionData {
    public int cid;
    public int pid;
    public int vid;
}
