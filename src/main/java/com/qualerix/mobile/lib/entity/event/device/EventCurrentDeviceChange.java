/*
 * BaseEvent holding a single device id, filled by the one-argument constructor and null otherwise.
 */
package com.qualerix.mobile.lib.entity.event.device;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EventCurrentDeviceChange extends BaseEvent {

    private String deviceId;

    public EventCurrentDeviceChange() {
    }

    public EventCurrentDeviceChange(String deviceId) {
        this.deviceId = deviceId;
    }
}
