// Stand-in for the Aliyun device-center found-device record (SDK not served).
package com.aliyun.alink.business.devicecenter.api.add;

public class DeviceInfo {
    public String productKey;
    public String deviceName;
    public String iotId;
    public String token;
    public String linkType;
    public String devType;

    @Override
    public String toString() {
        return "DeviceInfo{productKey='" + productKey + "', deviceName='" + deviceName + "', linkType='" + linkType + "', devType='" + devType + "'}";
    }
}
