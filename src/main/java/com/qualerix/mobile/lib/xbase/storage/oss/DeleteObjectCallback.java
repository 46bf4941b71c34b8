/*
 * Turns the OSS SDK's outcome of an asynchronous delete into calls on the caller's
 * IOSSCompletedCallback, reached through the DeleteClientListener. On success it passes a
 * presigned public URL built from the request's bucket and object key, along with the request and
 * result. On failure it passes the service error code and message, or "FAILED" with the client
 * error message.
 */
package com.qualerix.mobile.lib.xbase.storage.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.qualerix.mobile.lib.base.util.Logger;

/**
 * 删除文件回调监听
 */
class DeleteObjectCallback implements OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult> {

    final DeleteClientListener listener;

    DeleteObjectCallback(DeleteClientListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
        Logger.d("delFile 2Oss success.");
        // 返回可以长时间访问的URL
        String url = this.listener.engine.mOssClient.presignPublicObjectURL(request.getBucketName(), request.getObjectKey());
        this.listener.callback.onSucceed(url, request, result);
    }

    @Override
    public void onFailure(DeleteObjectRequest request, ClientException clientException, ServiceException serviceException) {
        Logger.w("delFile2Oss failed.");
        // Service errors are checked first, so when both exceptions are present the server's error
        // code is the one reported.
        if (serviceException != null) {
            Logger.w("ClientException = " + serviceException + ", ServiceException =" + serviceException.getErrorCode());
            this.listener.callback.onFailed(serviceException.getErrorCode(), serviceException.getMessage());
        } else if (clientException != null) {
            clientException.printStackTrace();
            this.listener.callback.onFailed("FAILED", clientException.getMessage());
        }
    }


}
