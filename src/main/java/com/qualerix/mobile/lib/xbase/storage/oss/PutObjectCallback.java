/*
 * Maps the SDK's outcome of an asynchronous upload onto the caller's IOSSCompletedCallback,
 * reached through UploadClientListener. On success it builds a presigned public URL from the
 * request's bucket and object key and returns it with the request and result. On failure the
 * service error code and message take precedence; otherwise it reports "FAILED" with the client
 * exception message.
 */
package com.qualerix.mobile.lib.xbase.storage.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.qualerix.mobile.lib.base.util.Logger;

class PutObjectCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {


    final UploadClientListener listener;

    PutObjectCallback(UploadClientListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        Logger.d("upLoadRecord2Oss success.");
        // 返回可以长时间访问的URL
        String url = this.listener.engine.mOssClient.presignPublicObjectURL(request.getBucketName(), request.getObjectKey());
        this.listener.callback.onSucceed(url, request, result);
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        Logger.w("upLoadRecord2Oss failed.");
        // Service errors are checked first, so when both exceptions are present the server's error
        // code wins.
        if (serviceException != null) {
            Logger.w("ClientException = " + serviceException + ", ServiceException =" + serviceException.getErrorCode());
            this.listener.callback.onFailed(serviceException.getErrorCode(), serviceException.getMessage());
        } else if (clientException != null) {
            clientException.printStackTrace();
            this.listener.callback.onFailed("FAILED", clientException.getMessage());
        }

    }
}
