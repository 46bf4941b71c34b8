// Stand-in for the Telink BLE mesh SDK's event base (SDK not served).
package com.telink.ble.mesh.foundation;

public abstract class Event<T> {
    private final Object sender;
    private final T type;

    public Event(Object sender, T type) {
        this.sender = sender;
        this.type = type;
    }

    public Object getSender() {
        return sender;
    }

    public T getType() {
        return type;
    }
}
