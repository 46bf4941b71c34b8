/*
 * Judges an upload reply by its boolean "success" field. When the field is true, the success is
 * logged and onSucceed is called. Otherwise the caller gets onFailed with the code UPLOAD_FAILED.
 * Transport errors from the HTTP layer are passed on with their original code and message.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth.IUploadThirdAuthCallback;

/**
 * Callback for uploading third auth data
 */

class UploadThirdAuthResultCallback implements HttpCallback<String> {

    /**
     * Called without a null check, so it must not be null.
     */
    final IUploadThirdAuthCallback callback;

    final ThirdAuthHelper helper;

    UploadThirdAuthResultCallback(ThirdAuthHelper thirdAuthHelper, IUploadThirdAuthCallback uploadThirdAuthCallback) {
        this.helper = thirdAuthHelper;
        this.callback = uploadThirdAuthCallback;
    }

    @Override
    public void onSucceed(String data) {
        Logger.d("Upload the thirdAuth info is complete. Data: " + data);
        // Example: a body whose "success" is false leads to onFailed("UPLOAD_FAILED", ...), even
        // though the HTTP request succeeded.
        if (JSONHelper.getBoolean(data, "success")) {
            Logger.d("Upload the thirdAuth info is succeed. Data: " + data);
            callback.onSucceed();
        } else {
            Logger.w("The upload third auth data is invalid.");
            callback.onFailed("UPLOAD_FAILED", "The upload third auth data is invalid.");
        }
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.w("Upload the thirdAuth info is failed; errorCode: " + errorCode + " ;" + "errorMsg : " + errorMsg);
        callback.onFailed(errorCode, errorMsg);
    }
}
