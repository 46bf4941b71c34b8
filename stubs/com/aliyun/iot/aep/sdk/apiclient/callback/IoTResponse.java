// Stand-in for the Aliyun IoT API client's response (SDK not served).
package com.aliyun.iot.aep.sdk.apiclient.callback;

public class IoTResponse {
    private final String id;
    private final int code;
    private final String message;
    private final String localizedMsg;
    private final Object data;
    private final String rawData;

    public IoTResponse(String id, int code, String message, String localizedMsg, Object data, String rawData) {
        this.id = id;
        this.code = code;
        this.message = message;
        this.localizedMsg = localizedMsg;
        this.data = data;
        this.rawData = rawData;
    }

    public String getId() {
        return id;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getLocalizedMsg() {
        return localizedMsg;
    }

    public Object getData() {
        return data;
    }

    public String getRawData() {
        return rawData;
    }
}
