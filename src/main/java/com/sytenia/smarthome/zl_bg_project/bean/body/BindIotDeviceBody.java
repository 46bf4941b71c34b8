/*
 * Takes device ids and ownership fields from its caller and adds two values it looks up itself:
 * the current user id from shared preferences and the app key.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import com.brarovel.multichannepackaging.AppInfoConstans;
import com.belderix.sytenia.aep.living.DemoApplication;

import library.common.other.SharedPrefsUtil;

public class BindIotDeviceBody {
    public String iotId;
    public String userid;
    public String hyProductKey;
    public String productKey;
    public String appKey;
    public String platform;
    public String owned;
    public String deviceName;

    public BindIotDeviceBody(String iotId, String hyProductKey, String productKey, String platform, String owned, String deviceName) {
        // Reads mbaseUserId from the share_data store while the object is being built, so a user
        // change made afterwards does not reach an existing instance.
        userid = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        // The app key comes from the application singleton, so this constructor needs that
        // instance to exist first.
        appKey = AppInfoConstans.getAPPKEY(DemoApplication.getInstance());
        this.iotId = iotId;
        this.hyProductKey = hyProductKey;
        this.productKey = productKey;
        this.platform = platform;
        this.owned = owned;
        this.deviceName = deviceName;
    }

    @Override
    public String toString() {
        return "BindIotDeviceBody{" +
                "iotId='" + iotId + '\'' +
                ", userid='" + userid + '\'' +
                ", hyProductKey='" + hyProductKey + '\'' +
                ", productKey='" + productKey + '\'' +
                ", appKey='" + appKey + '\'' +
                ", platform='" + platform + '\'' +
                ", owned='" + owned + '\'' +
                ", deviceName='" + deviceName + '\'' +
                '}';
    }
}
