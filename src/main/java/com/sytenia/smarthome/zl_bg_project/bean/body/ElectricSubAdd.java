/*
 * Describes a sub device under a gateway, using identification and circuit fields from the caller
 * and project and zone ids from shared preferences. Purpose, remark, asset number and contact
 * start with defaults. The circuit name is built from the given name plus a suffix taken from the
 * device name. Nick name and location are private and can be set only through their setters after
 * construction, and the class declares Serializable.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import android.text.TextUtils;

import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import java.io.Serializable;

import library.common.other.SharedPrefsUtil;

public class ElectricSubAdd extends DeviceBindBaseBody implements Serializable {
    private String nickName;
    private String location;

    public String gatewayId;
    public String idCode;
    public String deviceName;
    public String productKey;
    public String deviceType;

    public String projectId ;
    public String circuitName;
    public String circuitNo;
    /**
     * Defaults to 99; no constructor or setter changes it, only direct assignment to this public
     * field.
     */
    public int purpose = 99;
    public String remark = "";
    public String assetNo = "";
    public String proId ;
    public String zoneId ;
    public String contact = "";
    public ElectricSubAdd(String circuitNo, String idCode, String deviceName, String circuitName, String productKey, String deviceType, String gatewayId) {
        proId = SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", "");
        zoneId = SharedPrefsUtil.getInstance().getValue("share_data", "zone_id", "");
        if (proId.equals(zoneId)){
            zoneId = "";
            LogPlus.i("空间id 和项目 id 一样 空间ID不要");
        }
        this.circuitNo = circuitNo;
        this.idCode = idCode;
        this.deviceName = deviceName;
        this.productKey = productKey;
        this.deviceType = deviceType;
        this.projectId = SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", "");
        this.gatewayId = gatewayId;
        // TextUtils.isEmpty is true for both null and "", so either value skips the suffix.
        if (!TextUtils.isEmpty(deviceName)){
           // suffix the circuit name with the last 6 characters of the device name
           String deviceNameTemp=   deviceName.length()>=6? deviceName.substring(deviceName.length()-6):deviceName;

            // Example: circuitName "Loop" with deviceName "ABCDEFGH12" gives "Loop-EFGH12". With
            // "AB12", which is shorter than six characters, the whole name is used, giving
            // "Loop-AB12".
            this.circuitName = circuitName + '-' +deviceNameTemp;
        }else {
            // Without a device name the caller's circuit name is stored unchanged, and that name
            // may itself be null.
            this.circuitName = circuitName;
        }

    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public String toString() {
        return "ElectricSubAdd{" +
                 "nickName='" + nickName + '\'' +
                ", location='" + location + '\'' +
                ", gatewayId='" + gatewayId + '\'' +
                ", idCode='" + idCode + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", productKey='" + productKey + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", projectId='" + projectId + '\'' +
                ", circuitName='" + circuitName + '\'' +
                ", circuitNo='" + circuitNo + '\'' +
                ", purpose='" + purpose + '\'' +
                ", remark='" + remark + '\'' +
                ", assetNo='" + assetNo + '\'' +
                ", contact='" + contact + '\'' +
                '}';
    }
}
