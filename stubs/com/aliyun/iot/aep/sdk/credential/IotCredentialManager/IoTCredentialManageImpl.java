// Stand-in for the Aliyun IoT credential manager: trades the login session for an iotToken at the loopback gateway.
package com.aliyun.iot.aep.sdk.credential.IotCredentialManager;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientImpl;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;

import java.util.HashMap;
import java.util.Map;

public class IoTCredentialManageImpl implements IoTCredentialManage {
    private static IoTCredentialManageImpl instance;
    private static String appKey;
    private volatile IoTCredentialData credential;

    public static void init(String key) {
        appKey = key;
    }

    public static synchronized IoTCredentialManageImpl getInstance(Application application) {
        if (instance == null) instance = new IoTCredentialManageImpl();
        return instance;
    }

    @Override
    public IoTCredentialData getIoTCredential() {
        return credential;
    }

    /** Forgets the token (on logout). */
    public void clearIoTTokenInfo() {
        credential = null;
    }

    @Override
    public void asyncRefreshIoTCredential(IoTCredentialListener listener) {
        String session = LoginBusiness.getSessionId();
        if (session == null) {
            listener.onRefreshIoTCredentialFailed(new IoTCredentialManageError(401, "not logged in"));
            return;
        }
        Map<String, Object> request = new HashMap<>();
        request.put("authCode", session);
        request.put("accountType", "OA_SESSION");
        request.put("appKey", appKey);
        Map<String, Object> params = new HashMap<>();
        params.put("request", request);
        IoTRequest req = new IoTRequestBuilder().setPath("/account/createSessionByAuthCode")
                .setApiVersion("1.0.4").setParams(params).build();
        IoTAPIClientImpl.getInstance().send(req, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest r, Exception e) {
                listener.onRefreshIoTCredentialFailed(new IoTCredentialManageError(-1, String.valueOf(e)));
            }

            @Override
            public void onResponse(IoTRequest r, IoTResponse response) {
                if (response.getCode() != 200 || !(response.getData() instanceof JSONObject)) {
                    listener.onRefreshIoTCredentialFailed(new IoTCredentialManageError(response.getCode(), response.getMessage()));
                    return;
                }
                JSONObject d = (JSONObject) response.getData();
                IoTCredentialData data = new IoTCredentialData();
                data.iotToken = d.getString("iotToken");
                data.refreshToken = d.getString("refreshToken");
                data.identity = d.getString("identityId");
                data.iotTokenCreateTime = System.currentTimeMillis();
                data.iotTokenExpireTime = d.getLongValue("iotTokenExpire") * 1000L;
                credential = data;
                listener.onRefreshIoTCredentialSuccess(data);
            }
        });
    }
}
