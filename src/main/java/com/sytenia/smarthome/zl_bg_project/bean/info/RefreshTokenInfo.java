/*
 * Holds the token, randomKey and si flag returned when a token is refreshed.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;

public class RefreshTokenInfo extends BaseInfo {

    public boolean si;
    public String randomKey;
    public String token;
}
