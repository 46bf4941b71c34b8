/*
 * BaseEvent carrying one type string, given by the one-argument constructor or null by default.
 */
package com.qualerix.mobile.lib.entity.event.device;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EventDeviceListChange extends BaseEvent {

    private String type;

    public EventDeviceListChange() {
    }

    public EventDeviceListChange(String type) {
        this.type = type;
    }
}
