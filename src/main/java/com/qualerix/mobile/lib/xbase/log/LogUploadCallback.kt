/*
 * Receives the outcome of each log request that LogCenter posts and only writes a debug line for
 * success or failure; neither path retries, stores the request, or inspects the result or
 * exception.
 */
package com.qualerix.mobile.lib.xbase.log

import com.qualerix.mobile.lib.base.util.Logger
import com.qualerix.mobile.lib.logservice.client.LogClientException
import com.qualerix.mobile.lib.logservice.client.request.LogUploadRequest
import com.qualerix.mobile.lib.logservice.client.result.LogUploadResult
import com.qualerix.mobile.lib.xbase.alilog.core.callback.CompletedCallback

class LogUploadCallback : CompletedCallback<LogUploadRequest, LogUploadResult> {

    override fun onSuccess(
        request: LogUploadRequest,
        result: LogUploadResult
    ) {
        Logger.d("uploadLog - onSuccess")
    }

    override fun onFailure(request: LogUploadRequest, exception: LogClientException) {
        Logger.d("uploadLog - onFailure")
    }
}
