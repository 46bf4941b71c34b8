// Stand-in for the Tuya SDK's device record (SDK not served).
package com.tuya.smart.sdk.bean;

public class DeviceBean {
    public String devId;
    public String name;
    public long time;
    public Boolean isOnline = false;
    public Boolean isLocalOnline = false;
    public boolean cloudOnline;

    public String getDevId() {
        return devId;
    }

    public String getName() {
        return name;
    }

    public Boolean getIsOnline() {
        return isOnline;
    }

    public Boolean getIsLocalOnline() {
        return isLocalOnline;
    }

    public boolean isCloudOnline() {
        return cloudOnline;
    }
}
