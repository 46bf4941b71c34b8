/*
 * Token-refresh callback started after a 403 on channel registration. On failure it posts
 * EventUserLoginInvalid. On success it tells the ChannelService held by the register callback to
 * reconnect.
 */
package com.qualerix.mobile.lib.xbase.channel;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.event.EventUserLoginInvalid;
import com.qualerix.mobile.lib.xbase.account.callback.IRefreshTokenCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * MQTT 注册 RefreshToken 回调
 * <p>
 */

class ChannelRefreshTokenCallback implements IRefreshTokenCallback {

    final ChannelRegisterCallback registerCallback;

    ChannelRefreshTokenCallback(ChannelRegisterCallback callback) {
        this.registerCallback = callback;
    }

    @Override
    public void onRefreshTokenFailed(String errorCode, String errorMsg) {
        Logger.e("The refresh token Failed. ",
                "errorCode: ", errorCode, " ;errorMsg: " + errorMsg);
        EventBus.getDefault().post(new EventUserLoginInvalid());
    }

    @Override
    public void onRefreshTokenSucceed() {
        Logger.d("The refresh token succeed.");
        // The service is reached through the register callback that created this object, so no
        // separate reference is kept.
        registerCallback.service.reconnect();
    }
}
