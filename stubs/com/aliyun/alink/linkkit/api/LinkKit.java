// Stand-in for the Aliyun LinkKit device connection: joins the in-process push bus; pushes reach the registered listeners.
package com.aliyun.alink.linkkit.api;

import android.content.Context;

import com.aliyun.alink.linksdk.cmp.connect.channel.MqttSubscribeRequest;
import com.aliyun.alink.linksdk.cmp.core.base.AMessage;
import com.aliyun.alink.linksdk.cmp.core.base.ConnectState;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectNotifyListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSubscribeListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectUnscribeListener;
import com.aliyun.alink.linksdk.tools.AError;
import com.sytenia.stubserver.StubPushBus;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class LinkKit implements StubPushBus.Subscriber {
    public static final String CONNECT_ID = "LINK_PERSISTENT";
    private static final LinkKit INSTANCE = new LinkKit();
    private final List<IConnectNotifyListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> topics = new CopyOnWriteArraySet<>();
    private volatile LinkKitInitParams params;

    public static LinkKit getInstance() {
        return INSTANCE;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    public void init(Context context, LinkKitInitParams p, ILinkKitConnectListener listener) {
        if (params != null) {
            listener.onError(new AError(1101020, "already initialised"));
            return;
        }
        if (p == null || p.deviceInfo == null || empty(p.deviceInfo.productKey) || empty(p.deviceInfo.deviceName)
                || empty(p.deviceInfo.deviceSecret)) {
            listener.onError(new AError(1101003, "device identity incomplete"));
            return;
        }
        params = p;
        // Unlike the real LinkKit, which opens an MQTT connection to the cloud, init here only
        // joins the in-process bus and reports success synchronously.
        StubPushBus.register(this);
        for (IConnectNotifyListener l : listeners) l.onConnectStateChange(CONNECT_ID, ConnectState.CONNECTED);
        listener.onInitDone(p.deviceInfo.productKey + "/" + p.deviceInfo.deviceName);
    }

    public void registerOnPushListener(IConnectNotifyListener l) {
        if (!listeners.contains(l)) listeners.add(l);
    }

    public void unRegisterOnPushListener(IConnectNotifyListener l) {
        listeners.remove(l);
    }

    public void subscribe(MqttSubscribeRequest request, IConnectSubscribeListener l) {
        if (params == null) {
            l.onFailure(new AError(4201, "not connected"));
            return;
        }
        // No broker is asked: the topic is only recorded, and onPublish drops pushes on topics not
        // recorded here.
        topics.add(request.topic);
        l.onSuccess();
    }

    public void unsubscribe(MqttSubscribeRequest request, IConnectUnscribeListener l) {
        if (params == null) {
            l.onFailure(new AError(4201, "not connected"));
            return;
        }
        topics.remove(request.topic);
        l.onSuccess();
    }

    public void deinit() {
        StubPushBus.unregister(this);
        topics.clear();
        if (params != null) {
            params = null;
            for (IConnectNotifyListener l : listeners) l.onConnectStateChange(CONNECT_ID, ConnectState.DISCONNECTED);
        }
    }

    @Override
    public void onPublish(String topic, byte[] payload) {
        if (!topics.contains(topic)) return;
        AMessage message = new AMessage();
        message.data = payload;
        for (IConnectNotifyListener l : listeners) {
            if (l.shouldHandle(CONNECT_ID, topic)) l.onNotify(CONNECT_ID, topic, message);
        }
    }
}
