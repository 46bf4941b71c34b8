/*
 * Handles the app server's reply to the push-channel register POST. Success marks RKPushManager as
 * registered, so later registerPushChannel calls return early. Failure is only logged and leaves
 * the flag unchanged, so a later call sends the request again.
 */
package com.qualerix.mobile.lib.xbase.push;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;

/**
 * 推送通道注册回调
 */
class PushRegisterCallback implements HttpCallback<String> {

    final RKPushManager manager;

    PushRegisterCallback(RKPushManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSucceed(String response) {
        Logger.i("Register the Push Channel Succeed.");
        manager.setRegistered(true);
    }

    @Override
    public void onFailed(String errorCode, String errorMessage) {
        Logger.e("Register the Push Channel Failed.");
    }
}
