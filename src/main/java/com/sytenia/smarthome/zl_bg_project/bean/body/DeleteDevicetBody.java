/*
 * Builds its fields from a UserDevicesBean plus the stored user id and the app key; unlike most
 * holders here it does not extend BaseBody.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import com.brarovel.multichannepackaging.AppInfoConstans;
import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.belderix.sytenia.aep.living.DemoApplication;

import library.common.other.SharedPrefsUtil;

/**删除设备or离绑设备*/
public class DeleteDevicetBody  {
    public String userid;
    public String iotId;
    public String appKey;
    public String owned;
    public String platform;


    /**
     * Needs a non-null bean, since its iot id, owned value and platform are read through method
     * calls on it.
     */
    public DeleteDevicetBody(UserDevicesBean bean) {
        this.userid = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        this.iotId = bean.getIotId();
        this.appKey = AppInfoConstans.getAPPKEY(DemoApplication.getInstance());
        // Whatever type getOwned returns, String.valueOf stores it as its string form.
        this.owned = String.valueOf(bean.getOwned());
        this.platform = bean.getPlatform();
    }

    @Override
    public String toString() {
        return "DeleteDevicetBody{" +
                "userid='" + userid + '\'' +
                ", iotId='" + iotId + '\'' +
                ", appKey='" + appKey + '\'' +
                ", owned='" + owned + '\'' +
                ", platform='" + platform + '\'' +
                '}';
    }
}
