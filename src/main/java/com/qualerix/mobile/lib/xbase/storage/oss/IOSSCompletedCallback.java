package com.qualerix.mobile.lib.xbase.storage.oss;

/**
 * Result of an OSS upload or delete: the object's URL with the request and result, or an error.
 */
public interface IOSSCompletedCallback<Request, Result> {

    void onSucceed(String url, Request request, Result result);

    void onFailed(String code, String msg);
}
