/*
 * Handles the app server's reply to the push-channel unregister POST by logging the outcome. The
 * registered flag was already cleared before the request, so neither branch changes manager state.
 */
package com.qualerix.mobile.lib.xbase.push;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;

/**
 * 推送服务注销回调
 */
class PushUnregisterCallback implements HttpCallback<String> {

    final RKPushManager manager;

    PushUnregisterCallback(RKPushManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSucceed(String response) {
        Logger.d("unRegister the Push Channel Succeed.");
    }

    @Override
    public void onFailed(String errorCode, String errorMessage) {
        Logger.e("unRegister the Push Channel Failed.");
    }
}
