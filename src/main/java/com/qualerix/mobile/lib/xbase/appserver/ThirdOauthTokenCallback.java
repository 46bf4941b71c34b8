/*
 * Adapts a generic Callback of ThirdOauthToken to IGetThirdOauthTokenCallback. Success and failure
 * are forwarded unchanged to the matching method, and a null callback drops the result.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.Callback;
import com.qualerix.mobile.lib.entity.bean.auth.ThirdOauthToken;
import com.qualerix.mobile.lib.xbase.appserver.callback.IGetThirdOauthTokenCallback;

class ThirdOauthTokenCallback implements Callback<ThirdOauthToken> {
    final ThirdAuthHelper helper;
    final IGetThirdOauthTokenCallback callback;

    ThirdOauthTokenCallback(ThirdAuthHelper helper, IGetThirdOauthTokenCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onSucceed(ThirdOauthToken thirdOauthToken) {
        // The token is passed on as received, since no null check is made at this step.
        if (callback != null) {
            callback.onGetThirdOauthTokenSucceed(thirdOauthToken);
        }
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        if (callback != null) {
            callback.onGetThirdOauthTokenFailed(errorCode, errorMsg);
        }
    }
}
