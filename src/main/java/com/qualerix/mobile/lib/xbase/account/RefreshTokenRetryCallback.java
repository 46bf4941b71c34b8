/*
 * Decides what a failed refresh leads to. If the error field of the error JSON is invalid_grant,
 * the failure is passed on. Otherwise a background RetryLoginRunnable logs in again with the
 * stored user name and password, and LoginRefreshCallback reports that login as a refresh result.
 * Success passes straight through.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper;
import com.qualerix.mobile.lib.xbase.account.callback.IRefreshTokenCallback;

/**
 * Token刷新重试处理
 */
class RefreshTokenRetryCallback implements IRefreshTokenCallback {

    final RKAccountCenter center;
    final IRefreshTokenCallback callback;

    RefreshTokenRetryCallback(RKAccountCenter center, IRefreshTokenCallback callback) {
        this.center = center;
        this.callback = callback;
    }

    @Override
    public void onRefreshTokenFailed(String errorCode, String errorMsg) {
        String error = JSONHelper.getString(errorMsg, "error");
        if ("invalid_grant".equals(error)) {
            callback.onRefreshTokenFailed(errorCode, errorMsg);
        } else {
            // 刷新失败，使用用户名密码重新登录
            ThreadPoolHelper.getInstance().threadExecute(new RetryLoginRunnable(this));
        }
    }

    @Override
    public void onRefreshTokenSucceed() {
        callback.onRefreshTokenSucceed();
    }
}
