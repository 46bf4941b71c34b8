// Stand-in for the Aliyun IoT API client's "payload ready" hook callback (SDK not served).
package com.aliyun.iot.aep.sdk.apiclient.hook;

public interface IoTRequestPayloadCallback {
    void onIoTRequestPayloadReady();
}
