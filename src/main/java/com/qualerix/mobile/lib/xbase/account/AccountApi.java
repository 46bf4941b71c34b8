/*
 * Static entry points for the account service. Password login and refresh-token requests both POST
 * to the token endpoint. Logout clears stored user data and releases the base library, then POSTs
 * the session to the revoke endpoint if one exists. startServices hands channel and push startup
 * to the thread pool. Each request is enqueued with its own HttpCallback that holds the caller's
 * callback, so results arrive asynchronously. computeExpiresAt turns a server expires_in into the
 * absolute timestamp in seconds that RefreshTokenHttpCallback stores on the user.
 */
package com.qualerix.mobile.lib.xbase.account;

import android.text.TextUtils;

import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.lib.base.VoidCallback;
import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.SystemUtils;
import com.qualerix.mobile.lib.xbase.account.callback.ILoginResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.ILogoutResultCallback;
import com.qualerix.mobile.lib.xbase.account.callback.IRefreshTokenCallback;
import com.qualerix.mobile.lib.xbase.app.AppCenter;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.storage.RKStorageCenter;

/**
 * account api
 */
class AccountApi {

    /**
     * Shared by login and refreshToken; the grant_type body field decides which flow the server
     * runs.
     */
    private static final String TOKEN_PATH = "/oauth/token.do";
    private static final String REVOKE_PATH = "/oauth/revoke.do";

    /**
     * The private constructor means only the static methods are used.
     */
    private AccountApi() {
    }

    /**
     * account login
     */
    static void login(String account, String password, ILoginResultCallback callback) {
        // The account and password are also handed to LoginHttpCallback, which receives the
        // response; client_type is sent as the integer 1.
        Logger.d("Start to login.");

        ((PostRequest) HttpRequest.post().url(RKEnvManager.app().getAccountServiceUrl() + TOKEN_PATH))
                .body("grant_type", "password")
                .body("client_id", AppCenter.Companion.getInfo().getAppKey())
                .body("client_secret", AppCenter.Companion.getInfo().getAppSecret())
                .body("client_type", 1)
                .body("device_id", SystemUtils.getIMEI())
                .body("username", account)
                .body("password", password)
                .build()
                .enqueue(new LoginHttpCallback(callback, account, password));
    }

    /**
     * refresh account token
     *
     * @param refreshToken refresh token
     */
    static void refreshToken(String refreshToken, IRefreshTokenCallback callback) {
        ((PostRequest) HttpRequest.post().url(RKEnvManager.app().getAccountServiceUrl() + TOKEN_PATH))
                .body("grant_type", "refresh_token")
                .body("client_id", AppCenter.Companion.getInfo().getAppKey())
                .body("client_secret", AppCenter.Companion.getInfo().getAppSecret())
                .body("refresh_token", refreshToken)
                .build()
                .enqueue(new RefreshTokenHttpCallback(callback));
    }

    /**
     * logout callback adapter
     */
    static void logout(ILogoutResultCallback callback) {
        // Wraps the result interface in a VoidCallback so both overloads share one logout path.
        logout(new LogoutCallbackAdapter(callback));
    }

    /**
     * account logout
     */
    static void logout(VoidCallback callback) {
        Logger.d("Start to logout the account.");
        // The token is read before the local user info is cleared below, so the revoke request
        // uses the token held when logout began.
        String session = RKAccountCenter.getInstance().getUserToken();

        // 注销账号时清除用户信息
        RKStorageCenter.getInstance().clearUserInfo();
        // Local cleanup happens before the server call and whatever its outcome, so a failed
        // revoke still leaves local user data cleared.
        BaseLibrary.release();

        // With no session there is nothing to revoke, so the callback succeeds at once on the
        // calling thread.
        if (TextUtils.isEmpty(session)) {
            Logger.w("The session is empty.");
            callback.onSucceed();
        } else {
            ((PostRequest) HttpRequest.post().url(RKEnvManager.app().getAccountServiceUrl() + REVOKE_PATH))
                    .body("client_id", "YOUR_CLIENT_ID")
                    .body("client_secret", "YOUR_CLIENT_SECRET")
                    .body("token", session)
                    .build()
                    .enqueue(new LogoutHttpCallback(callback));
        }
    }

    /**
     * 启动相关服务
     */
    static void startServices() {
        // Runs off the calling thread; StartServicesRunnable holds what gets started.
        ThreadPoolHelper.getInstance().threadExecute(new StartServicesRunnable());
    }

    /**
     * make access token expire earlier by 1h
     */
    static long computeExpiresAt(long expireIn) {
        // Current seconds since epoch plus expireIn, minus one hour. For example, at 1000 s with
        // expireIn 7200 the result is 4600. An expireIn under 3600 gives a time already past.
        return System.currentTimeMillis() / 1000 + expireIn - 3600;
    }
}
