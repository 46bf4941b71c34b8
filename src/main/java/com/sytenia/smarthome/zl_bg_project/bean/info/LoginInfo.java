/*
 * Holds login result values: auth code, user and base user ids, home id, random key, token and a
 * flag named si. toString prints every field, including the token.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

public class LoginInfo {

    public String authCode;
    public String baseUserId;
    public String homeId;
    public String randomKey;
    public boolean si;
    public String token;
    public String userId;

    @Override
    public String toString() {
        return "LoginInfo{" +
                "authCode='" + authCode + '\'' +
                ", baseUserId='" + baseUserId + '\'' +
                ", homeId='" + homeId + '\'' +
                ", randomKey='" + randomKey + '\'' +
                ", si=" + si +
                ", token='" + token + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
