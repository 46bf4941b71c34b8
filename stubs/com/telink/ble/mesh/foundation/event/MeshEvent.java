// Stand-in for the Telink BLE mesh SDK's mesh event (SDK not served).
package com.telink.ble.mesh.foundation.event;

import com.telink.ble.mesh.foundation.Event;

public class MeshEvent extends Event<String> {
    public static final String EVENT_TYPE_DISCONNECTED = "com.telink.ble.mesh.EVENT_TYPE_DISCONNECTED";
    private final String desc;

    public MeshEvent(Object sender, String type, String desc) {
        super(sender, type);
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
