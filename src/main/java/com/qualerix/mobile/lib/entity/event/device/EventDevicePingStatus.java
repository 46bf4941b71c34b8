/*
 * BaseEvent with a single device id that the one-argument constructor sets and the empty one
 * leaves null.
 */
package com.qualerix.mobile.lib.entity.event.device;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EventDevicePingStatus extends BaseEvent {

    private String deviceId;

    public EventDevicePingStatus() {
    }

    public EventDevicePingStatus(String deviceId) {
        this.deviceId = deviceId;
    }
}
