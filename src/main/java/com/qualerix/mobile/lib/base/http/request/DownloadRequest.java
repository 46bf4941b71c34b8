/*
 * Sets up a download as a plain GET plus the folder and file name the body is saved to. build
 * wraps this same request object in a DownloadCall.
 */
package com.qualerix.mobile.lib.base.http.request;

import okhttp3.Request;

public class DownloadRequest extends BaseRequest<DownloadRequest> {
    /**
     * Both values default to "" and are read from this object when the download runs, not copied
     * at build.
     */
    protected String mSavePath = "";
    protected String mSaveFileName = "";

    public DownloadRequest() {
        mRequestMethod = "DOWNLOAD";
    }

    @Override
    protected Request buildRequest() {
        return mBuilder.get().build();
    }

    public DownloadRequest saveFileName(String saveFileName) {
        mSaveFileName = saveFileName;
        return this;
    }

    public DownloadRequest savePath(String savePath) {
        mSavePath = savePath;
        return this;
    }

    @Override
    public DownloadCall build() {
        RequestCall requestCall = super.build();
        // The DownloadCall constructor builds its own OkHttp Call from this request.
        return new DownloadCall(requestCall.getRequest());
    }
}
