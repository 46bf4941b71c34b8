// Stand-in for the Telink BLE mesh SDK's status message base (SDK not served).
package com.telink.ble.mesh.core.message;

public abstract class StatusMessage {
}
