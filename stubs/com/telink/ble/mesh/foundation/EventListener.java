// Stand-in for the Telink BLE mesh SDK's event listener (SDK not served).
package com.telink.ble.mesh.foundation;

public interface EventListener<T> {
    void performed(Event<T> event);
}
