// Stand-in for the Aliyun IoT login facade (SDK not served): hands each call to the adapter given at init.
package com.aliyun.iot.aep.sdk.login;

import android.app.Application;

import com.aliyun.iot.aep.sdk.login.data.UserInfo;

public class LoginBusiness {
    private static ILoginAdapter adapter = new ILoginAdapter() {
    };
    private static String env;

    public static void init(Application application, ILoginAdapter loginAdapter, String apiEnv) {
        adapter = loginAdapter;
        env = apiEnv;
    }

    public static boolean isLogin() {
        return adapter.isLogin();
    }

    public static void login(ILoginCallback callback) {
        adapter.login(callback);
    }

    public static void logout(ILogoutCallback callback) {
        adapter.logout(callback);
    }

    public static UserInfo getUserInfo() {
        return adapter.getUserInfo();
    }

    public static String getSessionId() {
        return adapter.getSessionId();
    }
}
