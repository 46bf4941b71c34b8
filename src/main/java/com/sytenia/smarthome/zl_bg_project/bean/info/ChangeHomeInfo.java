/*
 * Receives the result of switching the current home: the home id, token, random key, auth code and
 * a user id kept apart from the SDK's own user id. All five are public Strings, and toString
 * prints each of them.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;

// 切换家庭 获取的  homeId randomKey authCode token
public class ChangeHomeInfo extends BaseInfo {
    /**
     * homeId
     */
    public String homeId;
    /**
     * token
     */
    public String token;
    /**
     * randomKey
     */
    public String randomKey;
    /**
     * authCode
     */
    public String authCode;
    /**
     * userId
     */
    public String baseUserId;// 代表老系统的userId 别于sdk的userId

    @Override
    public String toString() {
        return "ChangeHomeInfo{" +
            "homeId='" + homeId + '\'' +
            ", token='" + token + '\'' +
            ", randomKey='" + randomKey + '\'' +
            ", authCode='" + authCode + '\'' +
            ", baseUserId='" + baseUserId + '\'' +
            '}';
    }
}
