/*
 * Wraps a refresh callback with account-state side effects. On failure it clears stored user info
 * and releases the base library, the same cleanup logout does, before passing the error on. On
 * success it reloads the center's cached user before reporting success.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.lib.xbase.account.callback.IRefreshTokenCallback;
import com.qualerix.mobile.lib.xbase.storage.RKStorageCenter;

/**
 * refresh token 失败回调处理, 切换用户状态
 */
class RefreshTokenFailureCallback implements IRefreshTokenCallback {

    final RKAccountCenter center;
    final IRefreshTokenCallback callback;

    RefreshTokenFailureCallback(RKAccountCenter center, IRefreshTokenCallback callback) {
        this.center = center;
        this.callback = callback;
    }

    @Override
    public void onRefreshTokenFailed(String errorCode, String errorMsg) {
        RKStorageCenter.getInstance().clearUserInfo();
        BaseLibrary.release();

        callback.onRefreshTokenFailed(errorCode, errorMsg);
    }

    @Override
    public void onRefreshTokenSucceed() {
        center.refreshCacheUser();
        callback.onRefreshTokenSucceed();
    }
}
