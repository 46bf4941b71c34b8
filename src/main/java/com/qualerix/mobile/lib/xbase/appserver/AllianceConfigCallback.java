/*
 * Translates the HTTP result of an app-config request into exactly one success or failure call on
 * the given IAllianceConfigCallback.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.auth.AppConfigInfo;
import com.qualerix.mobile.lib.xbase.appserver.callback.IAllianceConfigCallback;

/**
 * @ClassName: AllianceConfigCallback
 */

class AllianceConfigCallback implements HttpCallback<AppConfigInfo> {

    final AllianceConfigHelper configHelper;
    final IAllianceConfigCallback callback;

    AllianceConfigCallback(AllianceConfigHelper configHelper, IAllianceConfigCallback callback) {
        this.configHelper = configHelper;
        this.callback = callback;
    }

    @Override
    public void onSucceed(AppConfigInfo appConfig) {
        Logger.d("appConfig success data = " + appConfig);
        // A success with a null body is turned into a failure with code "-1", so the listener's
        // success method is never handed null.
        if (appConfig == null) {
            callback.onAllianceConfigFailed("-1", "appConfig is null");
            return;
        }
        callback.onAllianceConfigSucceed(appConfig);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("appConfig failed ErrorCode: " + errorCode + " ;ErrorMag: " + errorMsg);
        // The server's error code and message are passed through unchanged.
        callback.onAllianceConfigFailed(errorCode, errorMsg);
    }
}
