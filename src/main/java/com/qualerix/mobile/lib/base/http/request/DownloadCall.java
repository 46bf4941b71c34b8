/*
 * A RequestCall for downloads that reads the target folder and file name from the DownloadRequest
 * it wraps and passes enqueue to HttpRequest with a DownloadCallback.
 */
package com.qualerix.mobile.lib.base.http.request;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.callback.DownloadCallback;

public class DownloadCall extends RequestCall {
    public DownloadCall(BaseRequest baseRequest) {
        super(baseRequest);
    }

    public void enqueue(DownloadCallback callback) {
        HttpRequest.getInstance().enqueue(this, callback);
    }

    public String getSavePath() {
        // Any other request type yields "", which DownloadHelper reports as a failure.
        if (mBaseRequest instanceof DownloadRequest) {
            return ((DownloadRequest) mBaseRequest).mSavePath;
        }
        return "";
    }

    public String getSaveFileName() {
        if (mBaseRequest instanceof DownloadRequest) {
            return ((DownloadRequest) mBaseRequest).mSaveFileName;
        }
        return "";
    }
}
