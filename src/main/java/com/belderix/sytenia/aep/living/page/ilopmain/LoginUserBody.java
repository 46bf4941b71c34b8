/*
 * Request body extending BaseBody that fills its app key and project id when constructed, so
 * callers can send it without setting fields.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import androidx.annotation.NonNull;

import com.brarovel.multichannepackaging.AppInfoConstans;
import com.sytenia.smarthome.zl_bg_project.bean.body.BaseBody;
import com.belderix.sytenia.aep.living.DemoApplication;

import library.common.other.SharedPrefsUtil;

public class LoginUserBody extends BaseBody {

    public String appKey="";
    public String proId="";
    public LoginUserBody(){
        appKey=AppInfoConstans.getAPPKEY(DemoApplication.getInstance());
        // Read once here, falling back to an empty string when share_data holds no projectid_id
        // value.
        proId= SharedPrefsUtil.getInstance().getValue("share_data","projectid_id","");
    }


    @NonNull
    @Override
    public String toString() {
        return "LoginUserBody{" +
                "appKey='" + appKey + '\'' +
                "proId='" + proId + '\'' +
                '}';
    }
}
