/*
 * Passes an HTTP string response through to an SDKServiceInfoCallback without parsing, after
 * logging the body. Unlike the config-key variant it does not reject an empty body, so empty or
 * null responses are reported as success.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.sdk.callback.SDKServiceInfoCallback;

class ServiceInfoResponseCallback implements HttpCallback<String> {
    final SDKDeviceManager deviceManager;
    final SDKServiceInfoCallback callback;

    ServiceInfoResponseCallback(SDKDeviceManager deviceManager, SDKServiceInfoCallback callback) {
        this.deviceManager = deviceManager;
        this.callback = callback;
    }
    @Override
    public void onSucceed(String response) {
        Logger.d("Response =" + response);
        // A null callback is skipped, so a caller may issue the request without listening.
        if (callback != null) {
            callback.onSuccess(response);
        }
    }

    @Override
    public void onFailed(String errCode, String errMsg) {
        // The error is logged before being forwarded unchanged.
        Logger.e("errorCode: " + errCode + ", errorMsg: " + errMsg);
        if (callback != null) {
            callback.onFailed(errCode, errMsg);
        }
    }
}
