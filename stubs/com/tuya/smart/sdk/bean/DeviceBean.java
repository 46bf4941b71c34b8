// Stand-in for the Tuya SDK's device record (SDK not served).
package com.tuya.smart.sdk.bean;

public class DeviceBean {
    public String devId;
    public String name;
    public long time;

    public String getDevId() {
        return devId;
    }

    public String getName() {
        return name;
    }
}
