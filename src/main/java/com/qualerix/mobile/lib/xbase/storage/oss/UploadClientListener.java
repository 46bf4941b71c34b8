/*
 * Starts the upload once OssEngine has a usable client and sends the SDK's answer to
 * PutObjectCallback. If no client could be made, it reports a fixed error instead.
 */
package com.qualerix.mobile.lib.xbase.storage.oss;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;

class UploadClientListener implements OssClientCallback {

    final OssEngine engine;
    final PutObjectRequest request;
    final IOSSCompletedCallback callback;

    UploadClientListener(OssEngine engine, PutObjectRequest request, IOSSCompletedCallback callback) {
        this.engine = engine;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onSucceed() {
        // 客户端实例上传文件 采用异步上传的方式
        this.engine.mOssClient.asyncPutObject(this.request, new PutObjectCallback(this));
    }


    @Override
    public void onFailed(String code, String msg) {
        // The STS code and message are dropped, so the caller always sees "FAILED" with this text.
        this.callback.onFailed("FAILED", "The oss client is invalid.");
    }
}
