/*
 * BaseEvent naming one device id, set by the one-argument constructor or left null by the empty
 * one.
 */
package com.qualerix.mobile.lib.entity.event.device;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EventCacheDeviceInfoChange extends BaseEvent {

    private String deviceId;

    public EventCacheDeviceInfoChange() {
    }

    public EventCacheDeviceInfoChange(String deviceId) {
        this.deviceId = deviceId;
    }
}
