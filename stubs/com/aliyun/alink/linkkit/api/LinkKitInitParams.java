// Stand-in for the Aliyun LinkKit init parameters (SDK not served).
package com.aliyun.alink.linkkit.api;

import com.aliyun.alink.dm.api.DeviceInfo;
import com.aliyun.alink.linksdk.tmp.device.payload.ValueWrapper;

import java.util.Map;

public class LinkKitInitParams {
    public DeviceInfo deviceInfo;
    public IoTMqttClientConfig mqttClientConfig;
    public Map<String, ValueWrapper> propertyValues;
}
