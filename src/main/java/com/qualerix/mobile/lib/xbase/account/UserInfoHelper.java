/*
 * Singleton that sends user info to, and fetches it from, the app service URL rather than the
 * account service. updateUserInfo posts the caller's JSON string as is and expects a String reply.
 * getUserInfo sends a GET with a fixed configVersion of "1.1.0" and has the reply parsed into
 * UserInfoBean. Both ask for UI-thread callbacks and route results through an adapter that also
 * holds this helper.
 */
package com.qualerix.mobile.lib.xbase.account;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.bean.UserInfoBean;
import com.qualerix.mobile.lib.xbase.account.callback.IUserInfoResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.IUserInfoUpdateCallback;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

class UserInfoHelper {

    private static volatile UserInfoHelper instance;

    private UserInfoHelper() {

    }

    /**
     * Double-checked lazy creation; the field is volatile so other threads see a fully built
     * instance.
     */
    public static UserInfoHelper getInstance() {
        if (instance == null) {
            synchronized (UserInfoHelper.class) {
                if (instance == null) {
                    instance = new UserInfoHelper();
                }
            }
        }
        return instance;
    }

    public void updateUserInfo(String userInfo, final IUserInfoUpdateCallback callback) {
        // An empty string fails at once with "-1" and no request is sent.
        if (TextUtils.isEmpty(userInfo)) {
            Logger.e("parameter can't be Null.");
            callback.onUserInfoFailed("-1", "parameter info can't be Null");
            return;
        }

        ((PostRequest) HttpRequest.post()
                .url(RKEnvManager.app().getAPPServiceUrl() + "/v2.1/account/storeUserInfos"))
                .jsonStr(userInfo)
                .callbackOnUiThread()
                .build()
                .enqueue(String.class,
                        new UserInfoUpdateHttpCallback(UserInfoHelper.this, callback));
    }

    public void getUserInfo(final IUserInfoResultCallback callback) {

        HttpRequest.get()
                .url(RKEnvManager.app().getAPPServiceUrl() + "/v2.1/account/getUserInfos")
                .param("configVersion", "1.1.0")
                .callbackOnUiThread()
                .build()
                .enqueue(UserInfoBean.class,
                        new UserInfoHttpCallback(UserInfoHelper.this, callback));
    }

}
