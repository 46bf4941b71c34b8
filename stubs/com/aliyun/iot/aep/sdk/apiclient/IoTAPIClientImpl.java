// Stand-in for the Aliyun IoT API gateway client: sends each request as JSON to the loopback gateway stand-in.
package com.aliyun.iot.aep.sdk.apiclient;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.hook.IoTAuthProvider;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestPayload;
import com.sytenia.stubserver.StubHttp;
import com.sytenia.stubserver.StubSettings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IoTAPIClientImpl implements IoTAPIClient {
    private static final IoTAPIClientImpl INSTANCE = new IoTAPIClientImpl();
    private final Map<String, IoTAuthProvider> providers = new ConcurrentHashMap<>();

    public static IoTAPIClientImpl getInstance() {
        return INSTANCE;
    }

    public void registerIoTAuthProvider(String authType, IoTAuthProvider provider) {
        providers.put(authType, provider);
    }

    @Override
    public void send(IoTRequest request, IoTCallback callback) {
        if (callback instanceof com.aliyun.iot.aep.sdk.apiclient.callback.IoTTimeOutCallback) {
            ((com.aliyun.iot.aep.sdk.apiclient.callback.IoTTimeOutCallback) callback).start(request);
        }
        IoTRequestPayload payload = new IoTRequestPayload(request);
        IoTAuthProvider provider = request.getAuthType() == null ? null : providers.get(request.getAuthType());
        if (provider == null) {
            post(request, payload, null, callback);
        } else {
            provider.onInterceptSend(request, payload, () -> post(request, payload, provider, callback));
        }
    }

    private void post(IoTRequest request, IoTRequestPayload payload, IoTAuthProvider provider, IoTCallback callback) {
        StubHttp.IO.execute(() -> {
            JSONObject answer;
            try {
                // The public client sends each request to the Aliyun IoT API gateway; this one
                // posts the payload JSON to the "gw" address that StubSettings builds from the
                // request's path, so any answer comes only from whatever serves there.
                answer = StubHttp.postJson(StubSettings.url("gw", request.getPath()), payload.toJson());
            } catch (Exception e) {
                if (callback != null) callback.onFailure(request, e);
                return;
            }
            IoTResponse response = new IoTResponse(payload.getId(), answer.getIntValue("code"),
                    answer.getString("message"), answer.getString("localizedMsg"), answer.get("data"), answer.toJSONString());
            if (provider != null) {
                provider.onInterceptResponse(request, payload, response, callback);
            } else if (callback != null) {
                callback.onResponse(request, response);
            }
        });
    }
}
