// Stand-in for the Aliyun IoT login adapter interface (SDK not served); by default it works on the OpenAccount session.
package com.aliyun.iot.aep.sdk.login;

import com.alibaba.sdk.android.openaccount.OpenAccountSDK;
import com.alibaba.sdk.android.openaccount.OpenAccountService;
import com.alibaba.sdk.android.openaccount.model.OpenAccountSession;
import com.aliyun.iot.aep.sdk.login.data.UserInfo;

public interface ILoginAdapter {
    default String getSessionId() {
        OpenAccountSession s = OpenAccountSDK.getService(OpenAccountService.class).getSession();
        return s == null ? null : s.getSessionId();
    }

    default boolean isLogin() {
        return getSessionId() != null;
    }

    default void login(ILoginCallback callback) {
        if (isLogin()) {
            callback.onLoginSuccess();
        } else {
            callback.onLoginFailed(-1, "no OpenAccount session");
        }
    }

    default void logout(ILogoutCallback callback) {
        OpenAccountSDK.getService(OpenAccountService.class).clearSession();
        callback.onLogoutSuccess();
    }

    default UserInfo getUserInfo() {
        OpenAccountSession s = OpenAccountSDK.getService(OpenAccountService.class).getSession();
        if (s == null) return null;
        UserInfo info = new UserInfo();
        info.openId = s.getUserId();
        info.userId = s.getUserId();
        info.userNick = s.getUserId();
        return info;
    }
}
