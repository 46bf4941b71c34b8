// In-process stand-in for the IoT cloud's MQTT push path: the stand-in servers and tests publish, the channel stand-ins deliver.
package com.sytenia.stubserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StubPushBus {
    public interface Subscriber {
        void onPublish(String topic, byte[] payload);
    }

    private static final List<Subscriber> SUBSCRIBERS = new CopyOnWriteArrayList<>();

    private StubPushBus() {
    }

    public static void register(Subscriber s) {
        if (!SUBSCRIBERS.contains(s)) SUBSCRIBERS.add(s);
    }

    public static void unregister(Subscriber s) {
        SUBSCRIBERS.remove(s);
    }

    public static void publish(String topic, byte[] payload) {
        for (Subscriber s : SUBSCRIBERS) s.onPublish(topic, payload);
    }
}
