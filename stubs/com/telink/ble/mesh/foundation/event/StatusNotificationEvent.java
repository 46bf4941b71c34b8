// Stand-in for the Telink BLE mesh SDK's status notification event (SDK not served).
package com.telink.ble.mesh.foundation.event;

import com.telink.ble.mesh.core.message.NotificationMessage;
import com.telink.ble.mesh.foundation.Event;

public class StatusNotificationEvent extends Event<String> {
    private final NotificationMessage notificationMessage;

    public StatusNotificationEvent(Object sender, String type, NotificationMessage message) {
        super(sender, type);
        this.notificationMessage = message;
    }

    public NotificationMessage getNotificationMessage() {
        return notificationMessage;
    }
}
