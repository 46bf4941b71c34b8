/*
 * Handles the HTTP response for a custom config lookup. It logs the raw body, reads the value
 * stored under configKey from the JSON response and hands it to the SDK service-info callback.
 * Every path checks the callback for null, so the request can be made without a listener.
 */
package com.qualerix.mobile.sdk;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.sdk.callback.SDKServiceInfoCallback;

class ServiceInfoHttpCallback implements HttpCallback<String> {
    final SDKDeviceManager deviceManager;
    final SDKServiceInfoCallback callback;
    final String configKey;
    ServiceInfoHttpCallback(SDKDeviceManager deviceManager, SDKServiceInfoCallback callback, String configKey) {
        this.deviceManager = deviceManager;
        this.callback = callback;
        this.configKey = configKey;
    }
    @Override
    public void onSucceed(String response) {
        Logger.d("getCustomConfig success, response = " + response);
        // An empty or null body is reported as ERROR_RESPONSE_INVALID and is never parsed.
        if (TextUtils.isEmpty(response)) {
            Logger.e("The response is invalid.");
            if (callback != null) {
                callback.onFailed("ERROR_RESPONSE_INVALID", "The response data is invalid.");
            }
            return;
        }

        // Whatever JSONHelper.getString yields here, including for a missing key, is still
        // reported as success.
        String value = JSONHelper.getString(response, configKey);

        if (callback != null) {
            callback.onSuccess(value);
        }
    }

    @Override
    public void onFailed(String errCode, String errMsg) {
        // Failures are logged at error level before being forwarded.
        Logger.e("errorCode: " + errCode + ", errorMsg: " + errMsg);
        if (callback != null) {
            callback.onFailed(errCode, errMsg);
        }
    }
}
