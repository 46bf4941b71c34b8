/*
 * Relays the outcome of a string HTTP call: each success or failure is logged first, then passed
 * on unchanged to the wrapped callback. When no callback was given, the outcome is only logged.
 * Failures are logged at error level and successes at debug level.
 */
package com.qualerix.mobile.lib.xbase.ut;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;

class UTUploadCallback implements HttpCallback<String> {

    final UTUploader uploader;
    final HttpCallback callback;

    UTUploadCallback(UTUploader uploader, HttpCallback callback) {
        this.uploader = uploader;
        this.callback = callback;
    }

    @Override
    public void onSucceed(String data) {
        Logger.d("UT upload Succeed - data: " + data);
        if (this.callback == null) {
            Logger.d("callback is null do nothing");
            return;
        }
        this.callback.onSucceed(data);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("UT upload Failed - errorCode: " + errorCode + " ; errorMsg: " + errorMsg);
        if (this.callback == null) {
            Logger.d("callback is null do nothing");
            return;
        }
        this.callback.onFailed(errorCode, errorMsg);
    }


}
