/*
 * Request body holding a user id and token. Both are read from the "share_data" preferences
 * ("mbaseUserId" and "mToken") when the object is created, and default to empty strings.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import com.sytenia.smarthome.zl_bg_project.bean.body.BaseBody;

import library.common.other.SharedPrefsUtil;

public class RefreshTokenBody extends BaseBody {

    /**
     * userId
     */
    private String userId=SharedPrefsUtil.getInstance().getValue("share_data","mbaseUserId","");

    /**
     * 用户token
     */
    private String token=SharedPrefsUtil.getInstance().getValue("share_data","mToken","");

    @Override
    public String toString() {
        return "RefreshTokenBody{" +
                "userId='" + userId + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
