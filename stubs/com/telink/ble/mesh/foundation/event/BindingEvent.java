// Stand-in for the Telink BLE mesh SDK's BindingEvent (SDK not served).
package com.telink.ble.mesh.foundation.event;

import com.telink.ble.mesh.foundation.Event;

public class BindingEvent extends Event<String> {
    public BindingEvent(Object sender, String type) {
        super(sender, type);
    }
}
