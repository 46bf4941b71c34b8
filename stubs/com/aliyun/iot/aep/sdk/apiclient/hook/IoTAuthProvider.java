// Stand-in for the Aliyun IoT API client's auth hook (SDK not served): sees each request before it is sent and its answer.
package com.aliyun.iot.aep.sdk.apiclient.hook;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestPayload;

public abstract class IoTAuthProvider {
    public abstract void onInterceptSend(IoTRequest request, IoTRequestPayload payload, IoTRequestPayloadCallback callback);

    public abstract void onInterceptResponse(IoTRequest request, IoTRequestPayload payload, IoTResponse response, IoTCallback callback);
}
