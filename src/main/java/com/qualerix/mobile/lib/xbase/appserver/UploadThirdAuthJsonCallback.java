/*
 * Turns an upload reply into success or failure. A successful HTTP call is not enough: the body's
 * boolean "success" field must be true. Otherwise the caller gets onFailed with the code
 * UPLOAD_FAILED. Transport errors are passed on with their original code and message.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth.IUploadThirdAuthCallback;

/**
 * Callback for uploading third auth data
 */

class UploadThirdAuthJsonCallback implements HttpCallback<String> {

    /**
     * Called without a null check, so it must not be null.
     */
    final IUploadThirdAuthCallback callback;

    final ThirdAuthHelper helper;

    UploadThirdAuthJsonCallback(ThirdAuthHelper thirdAuthHelper, IUploadThirdAuthCallback uploadThirdAuthCallback) {
        this.helper = thirdAuthHelper;
        this.callback = uploadThirdAuthCallback;
    }

    @Override
    public void onSucceed(String data) {
        Logger.d("Upload the thirdAuth info is complete. Data: " + data);
        // Example: a body whose "success" is false leads to onFailed("UPLOAD_FAILED", ...), even
        // though the HTTP request itself succeeded.
        if (JSONHelper.getBoolean(data, "success")) {
            callback.onSucceed();
        } else {
            Logger.w("The upload thirdAuth data is invalid.");
            callback.onFailed("UPLOAD_FAILED", "The upload third auth data is invalid.");
        }
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.w("Upload the thirdAuth info is failed; errorCode: " + errorCode + " ;" + "errorMsg : " + errorMsg);
        callback.onFailed(errorCode, errorMsg);
    }
}
