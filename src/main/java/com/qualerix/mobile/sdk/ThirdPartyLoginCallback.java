/*
 * Wraps a caller's login callback for third-party token login. Both outcomes set the account
 * manager's isLogin flag to false and forward the result. A success also records a token-login UT
 * event with the user id, and uploads the user's JSON under the ACCOUNT topic tagged
 * "login/thirdParty".
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.account.callback.ILoginResultCallback;
import com.qualerix.mobile.lib.xbase.log.LogCenter;
import com.qualerix.mobile.lib.xbase.log.LogTopic;
import com.qualerix.mobile.sdk.ut.SDKUTCenter;

class ThirdPartyLoginCallback implements ILoginResultCallback {

    final ILoginResultCallback callback;
    final SDKAccountManager accountManager;

    ThirdPartyLoginCallback(SDKAccountManager accountManager, ILoginResultCallback callback) {
        this.accountManager = accountManager;
        this.callback = callback;
    }

    @Override
    public void onLoginFailed(String errorCode, String errorMsg) {
        // The flag is set before the caller is notified, so the caller's handler already sees it
        // as false.
        this.accountManager.isLogin.set(false);
        callback.onLoginFailed(errorCode, errorMsg);
    }

    @Override
    public void onLoginSucceed() {
        this.accountManager.isLogin.set(false);
        callback.onLoginSucceed();
        // 创建 UT 记录。
        SDKUTCenter.accountTokenLogin(RKAccountCenter.getInstance().getUserId());
        // 输出日志。
        LogCenter.Companion.getInstance().upload(LogTopic.ACCOUNT, "login/thirdParty", RKAccountCenter.getInstance().getUser().toJson());
    }
}
