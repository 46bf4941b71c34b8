/*
 * Request body that fills itself when constructed: the app key comes from AppInfoConstans for the
 * application instance, and the project id comes from the "share_data" preferences under
 * "projectid_id", with "" passed as the fallback.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import com.brarovel.multichannepackaging.AppInfoConstans;
import com.sytenia.smarthome.zl_bg_project.bean.body.BaseBody;
import com.belderix.sytenia.aep.living.DemoApplication;

import library.common.other.SharedPrefsUtil;

public class AppPluginBody extends BaseBody {
    public String appKey;
    public String proId;

    public AppPluginBody(){
        appKey = AppInfoConstans.getAPPKEY(DemoApplication.getInstance());
        proId = SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", "");
    }

    @Override
    public String toString() {
        return "AppPluginBody{" +
                "appKey='" + appKey + '\'' +
                "proId='" + proId + '\'' +
                '}';
    }
}
