/*
 * Holds the alarm state of one device zone. Every field is public and set directly, the class is
 * Java-serializable, and toString lists all eight fields for logging.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import java.io.Serializable;

public class AltStaInfo implements Serializable {
    /**
     * Starts as "-1" so an object that was never filled still has a non-null alertStatus.
     */
    public String alertStatus = "-1";// 警报类型：Alarm（一氧化碳，烟感 感应）对应新版
    public String deviceTypeId;// 设备型号
    public String bindTime;// 日期先不要
    public String zoneName;// 防区名称
    public String productKey;
    public String deviceName;// 设备名称
    public long deviceId;
    public int status;// 防区状态：1表示撤防；2：表示留守；3:表示24H；4：表示常开

    public AltStaInfo() {
    }

    @Override
    public String toString() {
        return "AltStaInfo{" +
            "alertStatus='" + alertStatus + '\'' +
            ", deviceTypeId='" + deviceTypeId + '\'' +
            ", bindTime='" + bindTime + '\'' +
            ", zoneName='" + zoneName + '\'' +
            ", productKey='" + productKey + '\'' +
            ", deviceName='" + deviceName + '\'' +
            ", deviceId=" + deviceId +
            ", status=" + status +
            '}';
    }
}
