/*
 * BaseEvent pairing a device id with an online flag, false by default; it has the same shape as
 * EventCurrentDeviceStatus.
 */
package com.qualerix.mobile.lib.entity.event.device;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EventDeviceStatus extends BaseEvent {

    private String deviceId;

    private boolean online;

    public EventDeviceStatus() {
    }

    public EventDeviceStatus(String deviceId, boolean online) {
        this.deviceId = deviceId;
        this.online = online;
    }
}
