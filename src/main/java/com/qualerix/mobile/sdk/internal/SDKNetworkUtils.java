/*
 * Verifies the SDK credentials with the server. The app key, secret and access key are packed into
 * an SDKVerifyRequest, serialized to JSON and POSTed to the initialize path under the current
 * environment's service URL. The result is delivered on the UI thread through SDKVerifyCallback,
 * which hands it to the caller's VoidCallback.
 */
package com.qualerix.mobile.sdk.internal;

import com.qualerix.mobile.lib.base.VoidCallback;
import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

public class SDKNetworkUtils {

    /**
     * sdk 初始化 API
     */
    private static final String URL_SDK_INITIALIZE = "/sdk/v1/initialize";

    /**
     * 校验根据传过来的application相关信息，向服务器请求是否有效
     */
    public static void verify(String appKey, String appSecret, String accessKey, VoidCallback callback) {
        // The response is read only as a String, and SDKVerifyCallback discards it, so the caller
        // learns only which callback method fired.
        SDKVerifyRequest verifyRequest = new SDKVerifyRequest().setAppKey(appKey)
                .setAppSecret(appSecret)
                .setAccessKey(accessKey);
        ((PostRequest) HttpRequest.post()
                .url(RKEnvManager.app().getAPPServiceUrl() + URL_SDK_INITIALIZE))
                .jsonStr(JSONHelper.toJson(verifyRequest))
                .callbackOnUiThread()
                .build().enqueue(String.class, new SDKVerifyCallback(callback));
    }


}
