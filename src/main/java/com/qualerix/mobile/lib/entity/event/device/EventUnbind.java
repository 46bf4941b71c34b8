/*
 * BaseEvent naming the device id an unbind applies to, or null from the empty constructor.
 */
package com.qualerix.mobile.lib.entity.event.device;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EventUnbind extends BaseEvent {

    private String deviceId;

    public EventUnbind() {
    }

    public EventUnbind(String deviceId) {
        this.deviceId = deviceId;
    }
}
