/*
 * Forwards the user-info fetch result to IUserInfoResultCallback, logging the parsed bean or the
 * error first.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.bean.UserInfoBean;
import com.qualerix.mobile.lib.xbase.account.callback.IUserInfoResultCallback;

class UserInfoHttpCallback implements HttpCallback<UserInfoBean> {

    final UserInfoHelper owner;
    final IUserInfoResultCallback callback;


    UserInfoHttpCallback(UserInfoHelper owner, IUserInfoResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }


    /**
     * data is the reply already parsed into UserInfoBean, the type getUserInfo passes to enqueue.
     */
    @Override
    public void onSucceed(UserInfoBean data) {
        Logger.d("getUserInfo is successful, data = " + data);
        // A null callback is allowed here; the result is then only logged.
        if (callback != null) {
            callback.onUserInfoSucceed(data);
        }
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("errorCode: " + errorCode + ", errorMsg: " + errorMsg);
        if (callback != null) {
            callback.onUserInfoFailed(errorCode, errorMsg);
        }
    }


}
