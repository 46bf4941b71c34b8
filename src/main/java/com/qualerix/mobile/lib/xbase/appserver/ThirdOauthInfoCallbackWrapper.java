/*
 * Receives the HTTP result for third-party OAuth info, logs it, and passes it to an optional
 * Callback. When that callback is null the outcome is only logged, so the request can run without
 * a listener.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.Callback;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.auth.ThirdOauthInfoBean;

/**
 * Get ThirdOuathInfo Callback Wrapper
 */
class ThirdOauthInfoCallbackWrapper implements HttpCallback<ThirdOauthInfoBean> {

    /**
     * May be null. Both handlers check it before forwarding.
     */
    final Callback<ThirdOauthInfoBean> callback;

    final ThirdAuthHelper helper;


    ThirdOauthInfoCallbackWrapper(ThirdAuthHelper thirdAuthHelper, Callback<ThirdOauthInfoBean> getThirdOauthInfoCallback) {
        this.helper = thirdAuthHelper;
        this.callback = getThirdOauthInfoCallback;
    }

    @Override
    public void onSucceed(ThirdOauthInfoBean obj) {
        Logger.d("getThirdOauthInfo success data = " + obj);
        if (callback != null) {
            callback.onSucceed(obj);
        }
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("thirdOauth failed ErrorCode: " + errorCode + " ;ErrorMag: " + errorMsg);
        if (callback != null) {
            callback.onFailed(errorCode, errorMsg);
        }
    }
}
