/*
 * Wraps a caller's login callback so that both outcomes first set the account manager's isLogin
 * flag to false and then forward the result. A successful login also records a UT event with the
 * current user id, and uploads the user's JSON under the ACCOUNT log topic with the "login" tag.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.account.callback.ILoginResultCallback;
import com.qualerix.mobile.lib.xbase.log.LogCenter;
import com.qualerix.mobile.lib.xbase.log.LogTopic;
import com.qualerix.mobile.sdk.ut.SDKUTCenter;

class AccountLoginCallback implements ILoginResultCallback {

    final ILoginResultCallback callback;
    final SDKAccountManager accountManager;

    AccountLoginCallback(SDKAccountManager accountManager, ILoginResultCallback callback) {
        this.accountManager = accountManager;
        this.callback = callback;
    }

    @Override
    public void onLoginFailed(String errorCode, String errorMsg) {
        // The flag is reset before forwarding, so code run from the caller's failure handler
        // already sees isLogin as false.
        this.accountManager.isLogin.set(false);
        callback.onLoginFailed(errorCode, errorMsg);
    }

    @Override
    public void onLoginSucceed() {
        this.accountManager.isLogin.set(false);
        // The caller is notified before the UT record and log upload run, so those happen only
        // after the caller's own success handling returns.
        callback.onLoginSucceed();
        // 创建 UT 记录。
        SDKUTCenter.accountLogin(RKAccountCenter.getInstance().getUserId());
        // 输出日志。
        LogCenter.Companion.getInstance().upload(LogTopic.ACCOUNT, "login", RKAccountCenter.getInstance().getUser().toJson());
    }
}
