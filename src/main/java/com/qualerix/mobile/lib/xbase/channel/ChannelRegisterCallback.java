/*
 * Handles the HTTP result of channel registration. A valid result is stored in ChannelCenter and
 * used to start the MQTT connection. A null or invalid result leads to a reconnect. A failure is
 * logged and uploaded. Error code "403" first refreshes the token, and a successful refresh
 * reconnects through ChannelRefreshTokenCallback; any other code reconnects at once.
 */
package com.qualerix.mobile.lib.xbase.channel;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.log.LogCenter;
import com.qualerix.mobile.lib.xbase.log.LogTopic;

/**
 * MQTT 注册回调
 * <p>
 */
class ChannelRegisterCallback implements HttpCallback<ChannelRegisterResult> {

    final ChannelService service;

    ChannelRegisterCallback(ChannelService service) {
        this.service = service;
    }

    @Override
    public void onSucceed(ChannelRegisterResult result) {
        if (result == null || result.isInvalid()) {
            Logger.e("The mqtt register result is empty, so the register is failed.");
            service.reconnect();
            return;
        }
        Logger.d("The mqtt register is succeed, result: " + result.toString());
        // The result is stored in ChannelCenter before connectMqtt receives the same object.
        ChannelCenter.getInstance().setChannelRegisterResult(result);
        service.connectMqtt(result);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("The mqtt register is failed. ErrorCode: " + errorCode + " ;errorMsg: " + errorMsg);
        String eventContent = "{errorCode: " + errorCode + " ;errorMsg: " + errorMsg + "}";
        LogCenter.Companion.getInstance().upload(LogTopic.MQTT, "connectFailed", eventContent);
        // The code is compared as a string, so only exactly "403" leads to a token refresh.
        if ("403".equals(errorCode)) {
            Logger.d("Start to refresh token.");
            RKAccountCenter.getInstance().refreshToken(new ChannelRefreshTokenCallback(this));
        } else {
            service.reconnect();
        }
    }
}
