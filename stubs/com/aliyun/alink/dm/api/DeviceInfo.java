// Stand-in for the Aliyun LinkKit device identity (SDK not served).
package com.aliyun.alink.dm.api;

public class DeviceInfo {
    public String productKey;
    public String deviceName;
    public String deviceSecret;
}
