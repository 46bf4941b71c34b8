package com.belderix.sytenia.aep.utils;

/**
 * One device (by iotId) in a group's device list (GroupListBean).
 */
public class GroupIotlistBean {
    private String iotId;

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }
}
