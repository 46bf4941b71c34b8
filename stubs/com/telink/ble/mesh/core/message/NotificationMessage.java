// Stand-in for the Telink BLE mesh SDK's notification (source address + status message) (SDK not served).
package com.telink.ble.mesh.core.message;

public class NotificationMessage {
    private final int src;
    private final StatusMessage statusMessage;

    public NotificationMessage(int src, StatusMessage statusMessage) {
        this.src = src;
        this.statusMessage = statusMessage;
    }

    public int getSrc() {
        return src;
    }

    public StatusMessage getStatusMessage() {
        return statusMessage;
    }
}
