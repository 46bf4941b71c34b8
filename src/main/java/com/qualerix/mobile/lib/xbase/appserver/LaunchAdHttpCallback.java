/*
 * Decides what to do with the launch ad returned by the server. An active ad with a non-empty
 * image URL starts an image download through LaunchAdHelper, and anything else, a null response
 * included, clears the saved ad info. A request failure only logs, leaving saved data untouched.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.appserver.bean.LaunchAdBean;

class LaunchAdHttpCallback implements HttpCallback<LaunchAdBean> {

    final LaunchAdHelper helper;

    LaunchAdHttpCallback(LaunchAdHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSucceed(LaunchAdBean data) {
        if (data != null && !TextUtils.isEmpty(data.getImageUrl()) && data.isActive()) {
            // 下载广告图片
            helper.downloadLaunchAdImage(data);
        } else {
            helper.removeSavedLaunchAdInfo();
        }
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.d("errorCode: " + errorCode + " ;errorMsg: " + errorMsg);
    }
}
