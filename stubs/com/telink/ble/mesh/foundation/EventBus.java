// Stand-in for the Telink BLE mesh SDK's event bus (SDK not served): listeners by event type.
package com.telink.ble.mesh.foundation;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Calls listeners synchronously on the dispatching thread; null types or listeners are ignored,
 * and a listener is added once per type.
 */
public class EventBus<T> {
    private final Map<T, List<EventListener<T>>> listeners = new ConcurrentHashMap<>();

    public void addEventListener(T type, EventListener<T> listener) {
        if (type == null || listener == null) return;
        List<EventListener<T>> list = listeners.computeIfAbsent(type, k -> new CopyOnWriteArrayList<>());
        if (!list.contains(listener)) list.add(listener);
    }

    public void removeEventListener(EventListener<T> listener) {
        for (List<EventListener<T>> list : listeners.values()) list.remove(listener);
    }

    public void removeEventListener(T type, EventListener<T> listener) {
        List<EventListener<T>> list = type == null ? null : listeners.get(type);
        if (list != null) list.remove(listener);
    }

    public void removeEventListeners() {
        listeners.clear();
    }

    public void dispatchEvent(Event<T> event) {
        if (event == null || event.getType() == null) return;
        List<EventListener<T>> list = listeners.get(event.getType());
        if (list != null) for (EventListener<T> l : list) l.performed(event);
    }
}
