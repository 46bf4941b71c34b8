/*
 * Holds gateway fields given by the caller plus project and zone ids read from shared preferences.
 * Remark and asset number start as empty strings.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import library.common.other.SharedPrefsUtil;

public class ElectricGatewayAdd extends DeviceBindBaseBody {
    public String nickname;
    public String location;
    public String projectId;
    public int type;
    public String idCode;
    public String deviceName;
    public String productKey;
    /**
     * Initialised to "", so these stay non-null unless reassigned.
     */
    public String remark = "";
    public String assetNo = "";
    public String proId ;
    public String zoneId ;
    /**
     * projectid_id is read twice, into proId and into projectId, so both hold the same stored
     * value at construction.
     */
    public ElectricGatewayAdd(String nickname, String location, int type, String idCode, String deviceName, String productKey) {
        proId = SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", "");
         zoneId = SharedPrefsUtil.getInstance().getValue("share_data", "zone_id", "");
        // Example: project "p1" with zone "p1" clears zoneId to "", while zone "z2" is kept.
        if (proId.equals(zoneId)){
            zoneId = "";
            LogPlus.i("空间id 和项目 id 一样 空间ID不要");
        }
        this.nickname = nickname;
        this.location = location;
        this.projectId = SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", "");
        this.type = type;
        this.idCode = idCode;
        this.deviceName = deviceName;
        this.productKey = productKey;
    }

    /**
     * toString prints type inside quotes even though it is an int, and it omits projectId, proId
     * and zoneId.
     */
    @Override
    public String toString() {
        return "ElectricGatewayAdd{" +
                "nickname='" + nickname + '\'' +
                ", location='" + location + '\'' +
                ", type='" + type + '\'' +
                ", idCode='" + idCode + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", productKey='" + productKey + '\'' +
                ", remark='" + remark + '\'' +
                ", assetNo='" + assetNo + '\'' +
                '}';
    }
}
