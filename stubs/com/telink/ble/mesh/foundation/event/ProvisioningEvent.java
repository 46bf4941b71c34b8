// Stand-in for the Telink BLE mesh SDK's ProvisioningEvent (SDK not served).
package com.telink.ble.mesh.foundation.event;

import com.telink.ble.mesh.foundation.Event;

public class ProvisioningEvent extends Event<String> {
    public ProvisioningEvent(Object sender, String type) {
        super(sender, type);
    }
}
