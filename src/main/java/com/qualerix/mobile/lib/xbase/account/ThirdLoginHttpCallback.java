/*
 * Turns the bind response into a stored user. The JSON body is parsed into LoginResultBean and its
 * user id and tokens are saved as a User. RKAccountCenter.refreshCacheUser and
 * AccountApi.startServices are then called, and only after that is success posted to the UI
 * thread. HTTP failures are also posted to the UI thread, through LoginFailedRunnable.
 */
package com.qualerix.mobile.lib.xbase.account;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.database.entity.User;
import com.qualerix.mobile.lib.entity.bean.account.ThirdLoginBean;
import com.qualerix.mobile.lib.xbase.account.bean.LoginResultBean;
import com.qualerix.mobile.lib.xbase.account.callback.ILoginResultCallback;
import com.qualerix.mobile.lib.xbase.storage.RKStorageCenter;

final class ThirdLoginHttpCallback implements HttpCallback<String> {

    final ILoginResultCallback callback;
    /**
     * The request bean, kept so the stored user name can be the company user id that was sent.
     */
    final ThirdLoginBean bean;

    ThirdLoginHttpCallback(ILoginResultCallback callback, ThirdLoginBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void onSucceed(String message) {
        Logger.i("The login is succeed.");

        // An empty body, or one that does not give a valid LoginResultBean, yields
        // ACCOUNT_LOGIN_FAILED and stores nothing. This failure is called directly from this
        // method, without the UI-thread hop used below.
        if (TextUtils.isEmpty(message)) {
            Logger.e("Login failed.");
            callback.onLoginFailed("ACCOUNT_LOGIN_FAILED", "The login response is invalid.");
            return;
        }
        LoginResultBean thirdLoginBean = JSONHelper.fromJson(message, LoginResultBean.class);
        if (thirdLoginBean == null || !thirdLoginBean.isValid()) {
            Logger.e("Login failed.");
            callback.onLoginFailed("ACCOUNT_LOGIN_FAILED", "The login response is invalid.");
            return;
        }

        User user = new User();
        user.setUserId(thirdLoginBean.getUser_id());
        user.setAccessToken(thirdLoginBean.getAccess_token());
        user.setRefreshToken(thirdLoginBean.getRefresh_token());
        // The stored value is whatever AccountApi.computeExpiresAt derives from the response's
        // expires_in, not the raw number.
        user.setExpiresIn(AccountApi.computeExpiresAt(thirdLoginBean.getExpires_in()));
        user.setUserName(bean.getCompanyUserId());
        RKStorageCenter.getInstance().save(user);

        RKAccountCenter.getInstance().refreshCacheUser();
        AccountApi.startServices();

        ThreadPoolHelper.getInstance().runOnUiThread(new LoginSucceedRunnable(this));
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("The login failed, errorCode: " + errorCode + " ,ErrorMsg: " + errorMsg);

        ThreadPoolHelper.getInstance().runOnUiThread(new LoginFailedRunnable(this,errorMsg));

    }
}
