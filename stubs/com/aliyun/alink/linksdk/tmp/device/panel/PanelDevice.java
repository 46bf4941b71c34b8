// Stand-in for the Aliyun panel device: status and properties through the loopback IoT gateway, events from the in-process push bus.
package com.aliyun.alink.linksdk.tmp.device.panel;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelEventCallback;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientImpl;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.sytenia.stubserver.StubPushBus;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PanelDevice {
    private final String iotId;
    private volatile boolean ready;
    private final List<StubPushBus.Subscriber> subscribed = new CopyOnWriteArrayList<>();

    public PanelDevice(String iotId) {
        this.iotId = iotId;
    }

    public void init(Context context, IPanelCallback callback) {
        // Unlike the real SDK, init here only checks that the iotId is non-empty; no device or
        // cloud connection is made.
        ready = iotId != null && !iotId.isEmpty();
        callback.onComplete(ready, ready ? null : "iotId is empty");
    }

    public void getStatus(IPanelCallback callback) {
        query("/thing/status/get", callback);
    }

    public void getProperties(IPanelCallback callback) {
        query("/thing/properties/get", callback);
    }

    private void query(String path, IPanelCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        IoTRequest request = new IoTRequestBuilder().setPath(path).setApiVersion("1.0.2")
                .setAuthType("iotAuth").setParams(params).build();
        IoTAPIClientImpl.getInstance().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest r, Exception e) {
                callback.onComplete(false, null);
            }

            @Override
            public void onResponse(IoTRequest r, IoTResponse response) {
                callback.onComplete(response.getCode() == 200, response.getRawData());
            }
        });
    }

    /** Passes every pushed thing event/status whose payload names this device's iotId. */
    public void subAllEvents(IPanelEventCallback callback, IPanelCallback result) {
        // Events come from the in-process bus rather than a cloud subscription; only JSON pushes
        // under /app/down/thing/ naming this iotId reach the callback.
        StubPushBus.Subscriber events = (topic, payload) -> {
            if (!topic.startsWith("/app/down/thing/")) return;
            String text = new String(payload, StandardCharsets.UTF_8);
            try {
                JSONObject json = JSON.parseObject(text);
                if (json != null && iotId.equals(json.getString("iotId"))) callback.onNotify(iotId, topic, text);
            } catch (RuntimeException ignored) {
                // not a JSON payload: not for a panel device
            }
        };
        subscribed.add(events);
        StubPushBus.register(events);
        if (result != null) result.onComplete(true, null);
    }

    /** Releases the device: its event subscription ends. */
    public void uninit() {
        for (StubPushBus.Subscriber s : subscribed) StubPushBus.unregister(s);
        subscribed.clear();
    }
}
