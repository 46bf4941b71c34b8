// Stand-in for the Telink BLE mesh SDK's scan event (SDK not served).
package com.telink.ble.mesh.foundation.event;

import com.telink.ble.mesh.entity.AdvertisingDevice;
import com.telink.ble.mesh.foundation.Event;

public class ScanEvent extends Event<String> {
    private final AdvertisingDevice advertisingDevice;

    public ScanEvent(Object sender, String type, AdvertisingDevice advertisingDevice) {
        super(sender, type);
        this.advertisingDevice = advertisingDevice;
    }

    public AdvertisingDevice getAdvertisingDevice() {
        return advertisingDevice;
    }
}
