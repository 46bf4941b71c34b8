/*
 * Receives a token and its expiry time, both kept as Strings and printed through toString.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;

// 获取的token
public class ExternalTokenInfo extends BaseInfo {// 用户注册 token接收

    public String token;
    public String expireTime;

    @Override
    public String toString() {
        return "ExternalTokenInfo{" +
            "token='" + token + '\'' +
            ", expireTime='" + expireTime + '\'' +
            '}';
    }
}
