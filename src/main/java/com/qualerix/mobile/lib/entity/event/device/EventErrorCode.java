/*
 * BaseEvent reporting an error code and message for a device id; the three-argument constructor
 * takes device id, code, then message.
 */
package com.qualerix.mobile.lib.entity.event.device;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EventErrorCode extends BaseEvent {

    private String deviceId;

    private String errorCode;

    private String errorMsg;

    public EventErrorCode() {
    }

    public EventErrorCode(String deviceId, String errorCode, String errorMsg) {
        this.deviceId = deviceId;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }
}
