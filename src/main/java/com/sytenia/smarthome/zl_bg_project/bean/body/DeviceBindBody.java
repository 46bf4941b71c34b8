/*
 * Takes device binding fields from its caller and fills the rest from stored state: project and
 * zone ids, the user id and the app key. When the stored zone id equals the project id, the zone
 * id is cleared so that only the project id remains set. An optional private data string can be
 * given through the varargs constructor or through the setter.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import com.brarovel.multichannepackaging.AppInfoConstans;
import com.belderix.sytenia.aep.living.DemoApplication;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import library.common.other.SharedPrefsUtil;

public class DeviceBindBody extends DeviceBindBaseBody {
    public String userid;
    public String appKey;
    public String hyProductKey;
    public String productKey;
    public String iotId;
    public String platform;
    public String owned;
    public String deviceName;
    public String proId ;
    public String zoneId ;
    public String privateData;
    public DeviceBindBody(String iotId, String hyProductKey, String productKey, String platform, String owned, String deviceName) {
        proId = SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", "");
         zoneId = SharedPrefsUtil.getInstance().getValue("share_data", "zone_id", "");
        // Example: project "p1" with zone "p1" leaves zoneId empty, while zone "z9" is kept.
        // equals is called on proId, so the stored project value must not be null.
        if (proId.equals(zoneId)){
            zoneId = "";
            LogPlus.i("空间id 和项目 id 一样 空间ID不要");
        }
        userid = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        appKey = AppInfoConstans.getAPPKEY(DemoApplication.getInstance());
        this.iotId = iotId;
        this.hyProductKey = hyProductKey;
        this.productKey = productKey;
        this.platform = platform;
        this.owned = owned;
        this.deviceName = deviceName;
    }


    /**
     * Java picks the six-argument constructor when no extra string is passed, so this one runs
     * only when at least one extra argument or an explicit array is given.
     */
    public DeviceBindBody(String iotId, String hyProductKey, String productKey, String platform, String owned, String deviceName,String... privateDatahttp ) {
        proId = SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", "");
        zoneId = SharedPrefsUtil.getInstance().getValue("share_data", "zone_id", "");
        if (proId.equals(zoneId)){
            zoneId = "";
            LogPlus.i("空间id 和项目 id 一样 空间ID不要");
        }
        userid = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        appKey = AppInfoConstans.getAPPKEY(DemoApplication.getInstance());
        this.iotId = iotId;
        this.hyProductKey = hyProductKey;
        this.productKey = productKey;
        this.platform = platform;
        this.owned = owned;
        this.deviceName = deviceName;

        // Only the first extra value is kept; if an empty array is passed, privateData stays null.
        if (privateDatahttp.length>0){
            this.privateData = privateDatahttp[0];
        }
    }

    /**
     * 附加公共的字段
     * @param privateData  分享过来设备
     */
    public void setPrivateData(String privateData) {
        this.privateData = privateData;
    }
}
