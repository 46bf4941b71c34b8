/*
 * Extends the binding fields with a lock int, comm id, comm key and device secret, all passed
 * straight in. Project, zone and user ids and the app key are looked up during construction. The
 * zone id is emptied when it equals the project id.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import com.brarovel.multichannepackaging.AppInfoConstans;
import com.belderix.sytenia.aep.living.DemoApplication;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import library.common.other.SharedPrefsUtil;

public class DeviceBindCityBody extends DeviceBindBaseBody {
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
    public int lock;
    public String commId;
    public String commKey;
    public String deviceSecret;

    /**
     * The commkey parameter fills the commKey field, and the lock int is copied unchanged.
     */
    public DeviceBindCityBody(String iotId, String hyProductKey, String productKey, String platform, String owned, String deviceName, int lock, String commId, String commkey, String deviceSecret) {
        proId = SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", "");
         zoneId = SharedPrefsUtil.getInstance().getValue("share_data", "zone_id", "");
        // If both stored values read as empty strings they are also equal, so the branch runs and
        // logs in that case too.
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
        this.lock = lock;
        this.commId = commId;
        this.commKey = commkey;
        this.deviceSecret = deviceSecret;//密钥
    }
}
