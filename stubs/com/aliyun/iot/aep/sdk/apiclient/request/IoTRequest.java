// Stand-in for the Aliyun IoT API client's request (SDK not served).
package com.aliyun.iot.aep.sdk.apiclient.request;

import java.util.Map;

public class IoTRequest {
    private final String host;
    private final String path;
    private final String apiVersion;
    private final String authType;
    private final Map<String, Object> params;

    IoTRequest(String host, String path, String apiVersion, String authType, Map<String, Object> params) {
        this.host = host;
        this.path = path;
        this.apiVersion = apiVersion;
        this.authType = authType;
        this.params = params;
    }

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }

    public String getAPIVersion() {
        return apiVersion;
    }

    public String getAuthType() {
        return authType;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
