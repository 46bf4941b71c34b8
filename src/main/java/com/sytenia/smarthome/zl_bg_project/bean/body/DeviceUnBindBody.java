/*
 * Offers three constructors, and each of them reads project and zone ids from shared preferences
 * and drops the zone id when it equals the project id. The first fills only id, product key and
 * device name. The third fills only user, iot id, owned, platform and app key. The second fills
 * both groups, and any field a constructor skips stays null.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import com.brarovel.multichannepackaging.AppInfoConstans;
import com.belderix.sytenia.aep.living.DemoApplication;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import library.common.other.SharedPrefsUtil;

/**解绑设备*/
public class DeviceUnBindBody {
    public String id;
    public String productKey;
    public String deviceName;
    public String proId ;
    public String zoneId ;

    ///userid 用户ID
    public String userid;
    ///iotId 设备编号
    public String iotId;
    ///appKey  用户appKey
    public String  appKey;
    public String  owned;
    public String  platform;
    /**
     * Leaves userid, iotId, appKey, owned and platform null, and unlike the other two forms it
     * does not look up the app key.
     */
    public DeviceUnBindBody(String id, String productKey, String deviceName  ) {
        this.id = id;
        this.productKey = productKey;
        this.deviceName = deviceName;
        proId = SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", "");
         zoneId = SharedPrefsUtil.getInstance().getValue("share_data", "zone_id", "");
        if (proId.equals(zoneId)){
            zoneId = "";
            LogPlus.i("空间id 和项目 id 一样 空间ID不要");
        }
    }
    /**
     * Here the user id comes from the caller rather than from shared preferences.
     */
    public DeviceUnBindBody(String userid, String id, String productKey, String deviceName,String iotId, String owned, String platform  ) {
        this.id = id;
        this.productKey = productKey;
        this.deviceName = deviceName;
        proId = SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", "");
        zoneId = SharedPrefsUtil.getInstance().getValue("share_data", "zone_id", "");
        // The zone check runs before the caller's values are stored, so its outcome depends only
        // on the stored project and zone ids.
        if (proId.equals(zoneId)){
            zoneId = "";
            LogPlus.i("空间id 和项目 id 一样 空间ID不要");
        }
        this.userid = userid;
        this.iotId = iotId;
        this.appKey = AppInfoConstans.getAPPKEY(DemoApplication.getInstance());
        this.owned = owned;
        this.platform = platform;
    }
    /**
     * With this form, id, product key and device name stay null.
     */
    public DeviceUnBindBody(String userid, String  iotId, String  owned, String  platform  ) {
        proId = SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", "");
        zoneId = SharedPrefsUtil.getInstance().getValue("share_data", "zone_id", "");
        if (proId.equals(zoneId)){
            zoneId = "";
            LogPlus.i("空间id 和项目 id 一样 空间ID不要");
        }
        this.userid = userid;
        this.iotId = iotId;
        this.appKey = AppInfoConstans.getAPPKEY(DemoApplication.getInstance());
        this.owned = owned;
        this.platform = platform;
    }

    /**
     * toString leaves out productKey and deviceName.
     */
    @Override
    public String toString() {
        return "DeviceUnBindBody{" +
                "proId='" + proId + '\'' +
                ", zoneId='" + zoneId + '\'' +
                ", id=" + id +
                ", userid='" + userid + '\'' +
                ", iotId='" + iotId + '\'' +
                ", appKey='" + appKey + '\'' +
                ", owned='" + owned + '\'' +
                ", platform='" + platform + '\'' +
                '}';
    }
}
