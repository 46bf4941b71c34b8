/*
 * JSON request body for SDK verification. The SerializedName annotations fix the keys accessKey,
 * appKey and appSecret. The setters return this so that SDKNetworkUtils.verify can chain them.
 */
package com.qualerix.mobile.sdk.internal;

import com.google.gson.annotations.SerializedName;
import com.qualerix.mobile.lib.entity.BaseBean;

public class SDKVerifyRequest extends BaseBean {

    @SerializedName("accessKey")
    private String accessKey;

    @SerializedName("appKey")
    private String appKey;

    @SerializedName("appSecret")
    private String appSecret;

    public String getAccessKey() {
        return accessKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    /**
     * Returning this instead of void is what lets verify build the request in one expression.
     */
    public SDKVerifyRequest setAccessKey(String accessKey) {
        this.accessKey = accessKey;
        return this;
    }

    public SDKVerifyRequest setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public SDKVerifyRequest setAppSecret(String appSecret) {
        this.appSecret = appSecret;
        return this;
    }
}
