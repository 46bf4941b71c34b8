/*
 * Translates the HTTP result of a user-page request into exactly one success or failure call on
 * the given IAllianceConnectUsCallback.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.auth.UserPageBean;
import com.qualerix.mobile.lib.xbase.appserver.callback.IAllianceConnectUsCallback;

/**
 * @ClassName: AllianceConnectUsCallback
 */

class AllianceConnectUsCallback implements HttpCallback<UserPageBean> {

    final AllianceConfigHelper configHelper;
    final IAllianceConnectUsCallback callback;

    AllianceConnectUsCallback(AllianceConfigHelper configHelper, IAllianceConnectUsCallback callback) {
        this.configHelper = configHelper;
        this.callback = callback;
    }

    @Override
    public void onSucceed(UserPageBean userPage) {
        Logger.d("userPage success data = " + userPage);
        // A null body becomes a failure with code "-1" and the fixed message shown, so
        // onAllianceConnectUsSucceed is never handed null.
        if (userPage == null) {
            callback.onAllianceConnectUsFailed("-1", "appConfig is null");
            return;
        }
        callback.onAllianceConnectUsSucceed(userPage);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        // Failures are logged at debug level and forwarded with the original code and message.
        Logger.d("userPage failed ErrorCode: " + errorCode + " ;ErrorMag: " + errorMsg);
        callback.onAllianceConnectUsFailed(errorCode, errorMsg);
    }
}
