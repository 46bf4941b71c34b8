/*
 * Callback that receives a user id and its external platform token info after a token request.
 */
package com.belderix.sytenia.aep.living.utils;

import com.sytenia.smarthome.zl_bg_project.bean.info.ExternalTokenInfo;

//用于反馈请求token的回调
public interface PlatformTokenCallBack {
    public void getPlatformTokenSuccess(String userid, ExternalTokenInfo mExternalTokenInfo);
}
