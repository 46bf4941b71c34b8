/*
 * BaseEvent pairing a device id with an online flag; the empty constructor leaves them null and
 * false.
 */
package com.qualerix.mobile.lib.entity.event.device;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EventCurrentDeviceStatus extends BaseEvent {

    private String deviceId;

    private boolean online;

    public EventCurrentDeviceStatus() {
    }

    public EventCurrentDeviceStatus(String deviceId, boolean online) {
        this.deviceId = deviceId;
        this.online = online;
    }
}
