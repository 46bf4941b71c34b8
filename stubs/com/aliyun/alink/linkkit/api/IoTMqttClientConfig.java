// Stand-in for the Aliyun LinkKit MQTT client settings (SDK not served).
package com.aliyun.alink.linkkit.api;

public class IoTMqttClientConfig {
    public final String productKey;
    public final String deviceName;
    public final String deviceSecret;

    public IoTMqttClientConfig(String productKey, String deviceName, String deviceSecret) {
        this.productKey = productKey;
        this.deviceName = deviceName;
        this.deviceSecret = deviceSecret;
    }
}
