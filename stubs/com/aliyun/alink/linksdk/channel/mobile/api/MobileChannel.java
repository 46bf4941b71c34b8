// Stand-in for the Aliyun mobile (app) push channel: joins the in-process push bus; downstream pushes reach the listeners.
package com.aliyun.alink.linksdk.channel.mobile.api;

import com.sytenia.stubserver.StubPushBus;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class MobileChannel implements StubPushBus.Subscriber {
    private static final MobileChannel INSTANCE = new MobileChannel();
    private final List<IMobileDownstreamListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> topics = new CopyOnWriteArraySet<>();

    private MobileChannel() {
        // Unlike the real channel, which connects to the cloud, this stub only joins the
        // in-process bus, once, when the singleton is built.
        StubPushBus.register(this);
    }

    public static MobileChannel getInstance() {
        return INSTANCE;
    }

    public void registerDownstreamListener(boolean needUISafety, IMobileDownstreamListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterDownstreamListener(IMobileDownstreamListener listener) {
        listeners.remove(listener);
    }

    public void subscrbie(String topic, IMobileSubscrbieListener listener) {
        topics.add(topic);
        listener.onSuccess(topic);
    }

    public void unSubscrbie(String topic, IMobileSubscrbieListener listener) {
        topics.remove(topic);
        listener.onSuccess(topic);
    }

    /** Topics subscribed through this channel. */
    public Set<String> getSubscribedTopics() {
        return topics;
    }

    @Override
    public void onPublish(String topic, byte[] payload) {
        String data = new String(payload, StandardCharsets.UTF_8);
        for (IMobileDownstreamListener l : listeners) {
            if (l.shouldHandle(topic)) l.onCommand(topic, data);
        }
    }
}
