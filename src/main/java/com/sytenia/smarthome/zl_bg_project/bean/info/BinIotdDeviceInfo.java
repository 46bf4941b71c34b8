/*
 * Carries one iotId string, which is reached only through its getter and setter because the field
 * is private.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

/**
 * 绑定IOT Id 返回值
 */

public class BinIotdDeviceInfo {

    private String iotId;

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public String getIotId() {
        return iotId;
    }
}
