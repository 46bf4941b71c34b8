/*
 * Subclasses supply per-host headers, query params and body fields, and turn a response body into
 * a result of type T. In a synchronous call, sendResultSync parses the body and passes the result
 * through onResultSync. In an asynchronous call, sendSuccessResultAsync parses the body, then
 * hands the result to onSuccessResultAsync on the UI thread or on the current thread, as the
 * request asks. Both close the body once parsing ends, so nothing may read it afterwards.
 */
package com.qualerix.mobile.lib.base.http.adapter;

import android.net.Uri;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.http.request.RequestCall;
import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Per-host handling of requests: common headers, params and bodies, and parsing of the host's
 * response envelope into the callback's data.
 */
public abstract class HttpAdapter<T> {

    public abstract List<String> supportList();

    public abstract HashMap<String, String> commonHeaders(Uri url);

    public abstract HashMap<String, String> commonParams(Uri url);

    public abstract HashMap<String, String> commonBodys(Uri url);

    /**
     * Everything needed from the body must be read here, because the callers close it as soon as
     * this returns.
     */
    public abstract T parseResponseBody(RequestCall requestCall, ResponseBody responseBody) throws IOException;

    public abstract T onResultSync(RequestCall requestCall, T result) throws IOException;

    public abstract <D> void onSuccessResultAsync(RequestCall requestCall, T result, HttpCallback<D> httpCallback) throws IOException;

    /**
     * The finally block closes the body even when parsing or onResultSync throws. The result goes
     * back untyped, as Object.
     */
    public Object sendResultSync(RequestCall requestCall, ResponseBody responseBody) throws IOException {
        try {
            return onResultSync(requestCall, parseResponseBody(requestCall, responseBody));
        } finally {
            responseBody.close();
        }
    }

    public <D> void sendSuccessResultAsync(final RequestCall requestCall, ResponseBody responseBody,
                                           final HttpCallback<D> httpCallback) throws IOException {
        // Final so that the UI-thread runnable can capture it.
        final T result;
        try {
            result = parseResponseBody(requestCall, responseBody);
        } finally {
            responseBody.close();
        }
        // With no callback, the body is still read and closed, and the parsed result is dropped.
        if (httpCallback == null) {
            return;
        }
        // runOnUiThread runs the task at once when already on the main thread and posts it
        // otherwise. A posted task cannot throw to the caller, so an IOException becomes onFailed
        // with code "-1" and the exception's message.
        if (requestCall.isCallbackOnUiThread()) {
            ThreadPoolHelper.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        onSuccessResultAsync(requestCall, result, httpCallback);
                    } catch (IOException e) {
                        httpCallback.onFailed("-1", e.getMessage());
                    }
                }
            });
        } else {
            // On this path, an IOException from onSuccessResultAsync propagates to the caller
            // instead of reaching the callback.
            onSuccessResultAsync(requestCall, result, httpCallback);
        }
    }

    /**
     * The default failure handling goes to the HttpRequest singleton; subclasses override this for
     * host-specific errors.
     */
    public <D> void onFailureResultAsync(RequestCall requestCall, String errorCode, String msg, HttpCallback<D> httpCallback) {
        HttpRequest.getInstance().sendDefaultFailureResult(requestCall, errorCode, msg, httpCallback);
    }
}
