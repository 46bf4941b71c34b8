// Stand-in for the Aliyun IoT API client's request builder (SDK not served).
package com.aliyun.iot.aep.sdk.apiclient.request;

import java.util.HashMap;
import java.util.Map;

public class IoTRequestBuilder {
    /** Default gateway host name; the transport goes to StubSettings' loopback server. */
    public static final String DEFAULT_HOST = "api.link.aliyun.com";
    private String host = DEFAULT_HOST;
    private String path;
    private String apiVersion;
    private String authType;
    private final Map<String, Object> params = new HashMap<>();

    public IoTRequestBuilder setHost(String host) {
        this.host = host;
        return this;
    }

    public IoTRequestBuilder setPath(String path) {
        this.path = path;
        return this;
    }

    public IoTRequestBuilder setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
        return this;
    }

    public IoTRequestBuilder setAuthType(String authType) {
        this.authType = authType;
        return this;
    }

    public IoTRequestBuilder setParams(Map<String, ?> params) {
        if (params != null) this.params.putAll(params);
        return this;
    }

    public IoTRequest build() {
        return new IoTRequest(host, path, apiVersion, authType, new HashMap<>(params));
    }
}
