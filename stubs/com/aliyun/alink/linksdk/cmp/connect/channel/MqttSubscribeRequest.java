// Stand-in for the Aliyun LinkSDK MQTT subscribe request (SDK not served).
package com.aliyun.alink.linksdk.cmp.connect.channel;

public class MqttSubscribeRequest {
    public String topic;
    public boolean isSubscribe;
}
