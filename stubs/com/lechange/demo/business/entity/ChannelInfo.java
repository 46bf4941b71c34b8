// Stand-in for the Lechange demo layer's camera channel record (SDK not served).
package com.lechange.demo.business.entity;

public class ChannelInfo {
    private String uuid;
    private String deviceCode;
    private int index;
    private String name;
    private String version;
    private int alarmStatus;
    private int cloudMealStates;

    public ChannelInfo(String deviceCode, int index) {
        this.deviceCode = deviceCode;
        this.index = index;
        this.uuid = deviceCode + "-" + index;
        this.name = deviceCode;
    }

    public String getUuid() {
        return uuid;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public int getAlarmStatus() {
        return alarmStatus;
    }

    public void setAlarmStatus(int alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    public int getCloudMealStates() {
        return cloudMealStates;
    }
}
