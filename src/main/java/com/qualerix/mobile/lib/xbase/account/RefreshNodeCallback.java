/*
 * Final step of a token refresh. It forwards the result to the callback of whatever node
 * TokenRefreshManager.currentNode holds at that moment, if one is set. It then posts
 * RefreshSucceedEvent or RefreshFailedEvent on the default EventBus so other listeners learn the
 * outcome. The node passed to the constructor is stored, but both methods read the shared
 * currentNode.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.callback.IRefreshTokenCallback;
import com.qualerix.mobile.lib.xbase.account.event.RefreshFailedEvent;
import com.qualerix.mobile.lib.xbase.account.event.RefreshSucceedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * token刷新后回调处理
 */
class RefreshNodeCallback implements IRefreshTokenCallback {

    final TokenRefreshManager node;

    RefreshNodeCallback(TokenRefreshManager node) {
        this.node = node;
    }

    @Override
    public void onRefreshTokenFailed(String errorCode, String errorMsg) {
        Logger.w("The refresh failed.");
        if (null != TokenRefreshManager.currentNode.get()) {
            Logger.w( "Call the is fail callback.");
            TokenRefreshManager.currentNode.get().getCallback().onRefreshTokenFailed(errorCode, errorMsg);
        }

        Logger.w("Send the refresh failed event.");
        // The event is posted even when no node is current.
        EventBus.getDefault().post(new RefreshFailedEvent());

    }

    @Override
    public void onRefreshTokenSucceed() {
        Logger.d("The refresh succeed. so send succeed messages.");
        if (null != TokenRefreshManager.currentNode.get()) {
            Logger.d("Call the is success callback.");
            TokenRefreshManager.currentNode.get().getCallback().onRefreshTokenSucceed();
        }

        Logger.d("Send the refresh succeed event.");
        EventBus.getDefault().post(new RefreshSucceedEvent());

    }
}
