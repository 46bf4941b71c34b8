/*
 * Handles the text reply of a password login. An empty, unparsable or invalid body is reported as
 * "LOGIN_FAILED". A valid one becomes a User that is saved to storage and reloaded into the
 * account center's cache, after which services start, a success runnable is posted to the UI
 * thread and a usage event is logged. Transport failures are also posted to the UI thread and
 * recorded.
 */
package com.qualerix.mobile.lib.xbase.account;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.database.entity.User;
import com.qualerix.mobile.lib.xbase.account.bean.LoginResultBean;
import com.qualerix.mobile.lib.xbase.account.callback.ILoginResultCallback;
import com.qualerix.mobile.lib.xbase.phone.PhoneCenter;
import com.qualerix.mobile.lib.xbase.storage.RKStorageCenter;
import com.qualerix.mobile.lib.xbase.ut.RKUTCenter;

/**
 * 登录请求结果回调
 *
 */
final class LoginHttpCallback implements HttpCallback<String> {

    final ILoginResultCallback loginCallback;

    /**
     * These are the credentials the login was made with, and they are copied into the saved User
     * next to the tokens from the response.
     */
    final String userName;
    final String password;

    LoginHttpCallback(ILoginResultCallback callback, String userName, String password) {
        this.loginCallback = callback;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public void onSucceed(String s) {

        Logger.i("The login is succeed.");
        // Failures on this path call the listener directly on the current thread, unlike the
        // success path and onFailed, which post to the UI thread.
        if (TextUtils.isEmpty(s)) {
            Logger.e("Login failed.");
            loginCallback.onLoginFailed("LOGIN_FAILED", "The login response is invalid.");
            RKUTCenter.accountLoginFailed("The login response data is null");
            return;
        }


        final LoginResultBean loginResult = JSONHelper.fromJson(s, LoginResultBean.class);
        if (loginResult == null || !loginResult.isValid()) {
            Logger.e("Login failed.");
            loginCallback.onLoginFailed("LOGIN_FAILED", "The login response is invalid.");
            RKUTCenter.accountLoginFailed("The login response data is null");
            return;
        }

        User user = new User();
        user.setUserId(loginResult.getUser_id());
        user.setAccessToken(loginResult.getAccess_token());
        user.setRefreshToken(loginResult.getRefresh_token());
        // The server's expires_in is converted by AccountApi.computeExpiresAt.
        // RKAccountCenter.refreshTokenIfNeed later compares the stored value with the current time
        // in seconds.
        user.setExpiresIn(AccountApi.computeExpiresAt(loginResult.getExpires_in()));
        user.setUserName(userName);
        user.setPassWord(password);

        // The user must be saved before refreshCacheUser, because that call reloads the cached
        // user from storage; in the reverse order the center would keep holding the previous user.
        RKStorageCenter.getInstance().save(user);

        // 更新缓存中的用户信息
        RKAccountCenter.getInstance().refreshCacheUser();

        AccountApi.startServices();
        ThreadPoolHelper.getInstance().runOnUiThread(new PasswordLoginSucceedRunnable(this));
        RKUTCenter.userLogin(user.toJson(), PhoneCenter.Companion.getInfo().toString());
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("The login failed, errorCode: " + errorCode + " ,ErrorMsg: " + errorMsg);
        ThreadPoolHelper.getInstance().runOnUiThread(new PasswordLoginFailedRunnable(this, errorMsg));

        RKUTCenter.accountLoginFailed(errorMsg);
    }
}
