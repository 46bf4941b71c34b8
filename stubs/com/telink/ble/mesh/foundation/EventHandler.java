// Stand-in for the Telink BLE mesh SDK's event sink given to MeshService (SDK not served).
package com.telink.ble.mesh.foundation;

public interface EventHandler {
    void onEventHandle(Event<String> event);
}
