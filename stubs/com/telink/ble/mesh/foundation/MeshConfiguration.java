// Stand-in for the Telink BLE mesh SDK's network configuration (SDK not served).
package com.telink.ble.mesh.foundation;

import android.util.SparseArray;

public class MeshConfiguration {
    public int netKeyIndex;
    public byte[] networkKey;
    public SparseArray<byte[]> appKeyMap;
    public int ivIndex;
    public int sequenceNumber;
    public int localAddress;
    public SparseArray<byte[]> deviceKeyMap;
}
