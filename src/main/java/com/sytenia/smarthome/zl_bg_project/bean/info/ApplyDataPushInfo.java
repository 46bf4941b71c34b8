/*
 * Plain holder for a subscribed device's online status, device name, device secret and product
 * key, filled field by field.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

// 获取的订阅信息
public class ApplyDataPushInfo {
    public int status;   // 设备在线状态  1在线  0离线   2关闭
    public String deviceName;   // 实际设备名称
    public String deviceSecret;   // 物联设备秘钥
    public String productKey;// 物联产品Key

    public ApplyDataPushInfo() {
    }

    @Override
    public String toString() {
        // toString wraps status in quotes even though status is an int.
        return "ApplyDataPushInfo{" +
                "status='" + status + '\'' +
                "deviceName='" + deviceName + '\'' +
                ", deviceSecret='" + deviceSecret + '\'' +
                ", productKey='" + productKey + '\'' +
                '}';
    }
}
