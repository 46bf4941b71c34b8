/*
 * Auth hook for the IoT API client. It adds the static token under the key "iotToken" to each
 * outgoing request payload and then reports the payload ready. Responses go to the caller's
 * callback unchanged.
 */
package com.belderix.sytenia.aep.living;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.hook.IoTAuthProvider;
import com.aliyun.iot.aep.sdk.apiclient.hook.IoTRequestPayloadCallback;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestPayload;

/**
 * <p> 在请求中附带 iotToken
 */
public class ZeroAuthProvider extends IoTAuthProvider {

    /**
     * Static and public, so one value serves every instance; whatever is assigned before a send is
     * what that request carries.
     */
    public static String token = "";

    @Override
    public void onInterceptSend(IoTRequest ioTRequest, IoTRequestPayload ioTRequestPayload, IoTRequestPayloadCallback ioTRequestPayloadCallback) {
        ioTRequestPayload.getRequest().put("iotToken",token);
        ioTRequestPayloadCallback.onIoTRequestPayloadReady();
    }

    @Override
    public void onInterceptResponse(IoTRequest ioTRequest, IoTRequestPayload ioTRequestPayload, IoTResponse ioTResponse, IoTCallback ioTCallback) {
        ioTCallback.onResponse(ioTRequest,ioTResponse);

    }
}
