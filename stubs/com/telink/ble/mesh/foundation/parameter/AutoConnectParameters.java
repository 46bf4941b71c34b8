// Stand-in for the Telink BLE mesh SDK's auto-connect parameters (SDK not served).
package com.telink.ble.mesh.foundation.parameter;

public class AutoConnectParameters {
}
