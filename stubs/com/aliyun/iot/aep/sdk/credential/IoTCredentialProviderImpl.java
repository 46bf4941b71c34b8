// Stand-in for the Aliyun IoT "iotAuth" provider: puts the current iotToken into each request, refreshing it first when needed.
package com.aliyun.iot.aep.sdk.credential;

import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.hook.IoTAuthProvider;
import com.aliyun.iot.aep.sdk.apiclient.hook.IoTRequestPayloadCallback;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestPayload;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialListener;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManage;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageError;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;

public class IoTCredentialProviderImpl extends IoTAuthProvider {
    private final IoTCredentialManage manage;

    public IoTCredentialProviderImpl(IoTCredentialManage manage) {
        this.manage = manage;
    }

    @Override
    public void onInterceptSend(IoTRequest request, IoTRequestPayload payload, IoTRequestPayloadCallback callback) {
        IoTCredentialData data = manage.getIoTCredential();
        if (data != null && data.iotToken != null && !data.isIotTokenExpire()) {
            payload.getRequest().put("iotToken", data.iotToken);
            callback.onIoTRequestPayloadReady();
            return;
        }
        manage.asyncRefreshIoTCredential(new IoTCredentialListener() {
            @Override
            public void onRefreshIoTCredentialSuccess(IoTCredentialData fresh) {
                payload.getRequest().put("iotToken", fresh.iotToken);
                callback.onIoTRequestPayloadReady();
            }

            @Override
            public void onRefreshIoTCredentialFailed(IoTCredentialManageError error) {
                // sent without a token: the gateway refuses it
                callback.onIoTRequestPayloadReady();
            }
        });
    }

    @Override
    public void onInterceptResponse(IoTRequest request, IoTRequestPayload payload, IoTResponse response, IoTCallback callback) {
        if (callback != null) callback.onResponse(request, response);
    }
}
