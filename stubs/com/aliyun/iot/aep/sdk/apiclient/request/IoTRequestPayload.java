// Stand-in for the Aliyun IoT API client's wire payload (SDK not served): id, version, "request" header map and params.
package com.aliyun.iot.aep.sdk.apiclient.request;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class IoTRequestPayload {
    private final String id = UUID.randomUUID().toString();
    private final String version = "1.0";
    private final Map<String, Object> request = new HashMap<>();
    private final Map<String, Object> params;

    public IoTRequestPayload(IoTRequest source) {
        request.put("apiVer", source.getAPIVersion());
        params = source.getParams() == null ? new HashMap<>() : source.getParams();
    }

    public String getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }

    public Map<String, Object> getRequest() {
        return request;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Map<String, Object> toJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("version", version);
        m.put("request", request);
        m.put("params", params);
        return m;
    }
}
