/*
 * BaseEvent carrying a device id and a nickname; the two-argument constructor takes the id first,
 * then the nickname.
 */
package com.qualerix.mobile.lib.entity.event.device;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EventUpdateDeviceNick extends BaseEvent {

    private String deviceId;

    private String nickName;

    public EventUpdateDeviceNick() {
    }

    public EventUpdateDeviceNick(String deviceId, String nickName) {
        this.deviceId = deviceId;
        this.nickName = nickName;
    }
}
