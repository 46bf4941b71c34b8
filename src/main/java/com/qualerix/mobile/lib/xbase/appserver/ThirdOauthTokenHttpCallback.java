/*
 * Turns the HTTP result of a third-party OAuth token request into a generic Callback result and
 * logs each outcome.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.Callback;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.auth.ThirdOauthToken;

class ThirdOauthTokenHttpCallback implements HttpCallback<ThirdOauthToken> {
    final ThirdAuthHelper helper;
    /**
     * Raw Callback type, so the token is passed to onSucceed without a compile-time element type.
     */
    final Callback callback;

    ThirdOauthTokenHttpCallback(ThirdAuthHelper helper, Callback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onSucceed(ThirdOauthToken thirdOauthToken) {
        Logger.d("getThirdOauthToken success data = " + thirdOauthToken);
        // A successful HTTP response with no token is turned into a failure with code -1, so the
        // caller's onSucceed only ever sees a non-null token.
        if (thirdOauthToken == null) {
            if (callback != null) {
                callback.onFailed("-1", "thirdOauthToken is empty");
            }
        } else {
            if (callback != null) {
                callback.onSucceed(thirdOauthToken);
            }
        }
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("thirdOauth failed"
                + " ErrorCode: " + errorCode
                + " ;ErrorMag: " + errorMsg);
        if (callback != null) {
            callback.onFailed(errorCode, errorMsg);
        }
    }
}
