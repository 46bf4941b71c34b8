/*
 * Carries out a delete once OssEngine has a usable client. On success it starts an asynchronous
 * SDK delete whose result is reported through DeleteObjectCallback. On failure it reports a fixed
 * error to the caller's callback.
 */
package com.qualerix.mobile.lib.xbase.storage.oss;

import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;

class DeleteClientListener implements OssClientCallback {

    final OssEngine engine;
    final DeleteObjectRequest request;
    final IOSSCompletedCallback callback;

    DeleteClientListener(OssEngine engine, DeleteObjectRequest request, IOSSCompletedCallback callback) {
        this.engine = engine;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onSucceed() {
        // mOssClient was set or checked by OssEngine.getOSSClient just before this runs.
        this.engine.mOssClient.asyncDeleteObject(this.request, new DeleteObjectCallback(this));
    }

    @Override
    public void onFailed(String code, String msg) {
        // The code and message from the STS step are dropped, so the caller always sees "FAILED"
        // with this text.
        this.callback.onFailed("FAILED", "The oss client is invalid.");
    }
}
