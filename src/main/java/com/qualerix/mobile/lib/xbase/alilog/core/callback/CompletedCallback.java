package com.qualerix.mobile.lib.xbase.alilog.core.callback;

import com.qualerix.mobile.lib.logservice.client.LogClientException;
import com.qualerix.mobile.lib.logservice.client.request.LogUploadRequest;
import com.qualerix.mobile.lib.logservice.client.result.LogUploadResult;

public interface CompletedCallback {

    void onSuccess(LogUploadRequest request, LogUploadResult result);

    void onFailure(LogUploadRequest request, LogClientException exception);
}
