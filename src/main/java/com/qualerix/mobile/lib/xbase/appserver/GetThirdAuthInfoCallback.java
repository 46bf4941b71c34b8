/*
 * Passes the result of the HTTP request for third-party auth info to the caller's
 * IGetThirdAuthInfoCallback and logs each outcome. On success the raw response string is handed
 * over unchanged.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth.IGetThirdAuthInfoCallback;

/**
 * Callback for getting the JDSmart cloud auth info
 */

class GetThirdAuthInfoCallback implements HttpCallback<String> {

    /**
     * Called without a null check, so it must not be null.
     */
    final IGetThirdAuthInfoCallback callback;

    final ThirdAuthHelper helper;

    GetThirdAuthInfoCallback(ThirdAuthHelper thirdAuthHelper, IGetThirdAuthInfoCallback getThirdAuthInfoCallback) {
        this.helper = thirdAuthHelper;
        this.callback = getThirdAuthInfoCallback;
    }

    @Override
    public void onSucceed(String data) {
        Logger.d("Get the JDSmart Cloud Auth info is complete. Data: " + data);
        callback.onSucceed(data);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.w("Get the JDSmart Cloud Auth info is failed; errorCode: " + errorCode + " ;" + "errorMsg" + " : " + errorMsg);
        callback.onFailed(errorCode, errorMsg);
    }
}
