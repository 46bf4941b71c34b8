/*
 * Turns the token endpoint's response into an updated stored user. A non-empty response is parsed
 * as a LoginResultBean. If the bean is valid and a stored user exists, the new access token,
 * refresh token and computed expiry are written back and the account center's cached user is
 * reloaded. Success is then posted to the UI thread. Transport failures are posted to the UI
 * thread through RefreshFailedRunnable.
 */
package com.qualerix.mobile.lib.xbase.account;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.database.entity.User;
import com.qualerix.mobile.lib.xbase.account.bean.LoginResultBean;
import com.qualerix.mobile.lib.xbase.account.callback.IRefreshTokenCallback;
import com.qualerix.mobile.lib.xbase.storage.RKStorageCenter;

/**
 * Refresh Token HttpCallback Adapter.
 */
final class RefreshTokenHttpCallback implements HttpCallback<String> {

    final IRefreshTokenCallback callback;

    RefreshTokenHttpCallback(IRefreshTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(String response) {
        Logger.i("Refresh the token is succeed.");
        // An empty body, a bean that is null or fails isValid, and a missing stored user each
        // report code -1 with REFRESH_TOKEN_RESPONSE_INVALID directly from this method.
        if (TextUtils.isEmpty(response)) {
            Logger.e("Refresh the token failed.");
            callback.onRefreshTokenFailed("-1", "REFRESH_TOKEN_RESPONSE_INVALID");
        } else {
            LoginResultBean resultBean = JSONHelper.fromJson(response, LoginResultBean.class);
            if (resultBean != null && resultBean.isValid()) {
                User user = RKStorageCenter.getInstance().getUser();
                if (user == null) {
                    Logger.e("Refresh the token failed.");
                    callback.onRefreshTokenFailed("-1", "REFRESH_TOKEN_RESPONSE_INVALID");
                    return;
                }
                user.setAccessToken(resultBean.getAccess_token());
                user.setRefreshToken(resultBean.getRefresh_token());
                // expires_in is a relative number of seconds; computeExpiresAt stores it as an
                // absolute timestamp in seconds, one hour early.
                user.setExpiresIn(AccountApi.computeExpiresAt(resultBean.getExpires_in()));
                RKStorageCenter.getInstance().update(user);
                // Reloaded after the update so the center's cached user carries the new tokens.
                RKAccountCenter.getInstance().refreshCacheUser();
                ThreadPoolHelper.getInstance().runOnUiThread(new RefreshSucceedRunnable(this));
            } else {
                Logger.e("Refresh the token failed.");
                callback.onRefreshTokenFailed("-1", "REFRESH_TOKEN_RESPONSE_INVALID");
            }
        }
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("Refresh the token failed, errorCode: " + errorCode + " ,errorMsg: " + errorMsg);
        ThreadPoolHelper.getInstance().runOnUiThread(new RefreshFailedRunnable(this, errorCode, errorMsg));
    }
}
