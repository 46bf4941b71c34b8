// Stand-in for the Telink BLE mesh SDK's extended-bearer modes (SDK not served).
package com.telink.ble.mesh.core.networking;

public enum ExtendBearerMode {
    NONE, GATT, GATT_ADV
}
