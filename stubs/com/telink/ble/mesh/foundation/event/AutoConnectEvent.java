// Stand-in for the Telink BLE mesh SDK's AutoConnectEvent (SDK not served).
package com.telink.ble.mesh.foundation.event;

import com.telink.ble.mesh.foundation.Event;

public class AutoConnectEvent extends Event<String> {
    public AutoConnectEvent(Object sender, String type) {
        super(sender, type);
    }
}
