/*
 * Result of binding a device. It holds only the device's iotId, which is private and read or
 * written through its getter and setter.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;

/**
 * 设备绑定出参
 */
public class DeviceBindInfo extends BaseInfo {

    /**
     * iotId
     */
    private String iotId;

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public String getIotId() {
        return iotId;
    }
}
