/*
 * Plain holder of an icon image URL and a device name, both set by the constructor and printed by
 * toString.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

/**
 * 描述：智能对讲页面主数据源
 */

public class CallData {

    public CallData(String iconImgUrl, String deviceName) {
        this.iconImgUrl = iconImgUrl;
        this.deviceName = deviceName;
    }

    public String iconImgUrl;
    public String deviceName;

    @Override
    public String toString() {
        return "CallData{" +
                "iconImgUrl='" + iconImgUrl + '\'' +
                ", deviceName='" + deviceName + '\'' +
                '}';
    }
}
