/*
 * Forwards the result of storing user info to IUserInfoUpdateCallback, logging failures with the
 * server's code and message.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.callback.IUserInfoUpdateCallback;

class UserInfoUpdateHttpCallback implements HttpCallback<String> {

    final UserInfoHelper owner;
    final IUserInfoUpdateCallback callback;


    UserInfoUpdateHttpCallback(UserInfoHelper owner, IUserInfoUpdateCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }


    /**
     * The String reply is not read; any HTTP success counts as a stored update.
     */
    @Override
    public void onSucceed(String data) {
        Logger.d("updateInfo success");
        callback.onUserInfoSucceed();
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("errorCode: " + errorCode + ", errorMsg: " + errorMsg);
        callback.onUserInfoFailed(errorCode, errorMsg);
    }

}
