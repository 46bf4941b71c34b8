/*
 * Subclasses set the HTTP method in their constructor and turn the prepared Request.Builder into a
 * request in buildRequest. Setters return this cast to T, so calls chain on the subclass type.
 * mBuilder is null until build() runs, so buildRequest depends on build() having run first.
 */
package com.qualerix.mobile.lib.base.http.request;

import android.net.Uri;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.adapter.HttpAdapter;
import com.qualerix.mobile.lib.base.util.UUIDUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Common request builder: url, query params, headers and callback thread. build() adds the common
 * headers, params and bodies of the adapter registered for the url's host (the request's own
 * values win) and makes the call.
 */
public abstract class BaseRequest<T extends BaseRequest> {

    protected String mUrl;
    protected String mRequestMethod;
    /**
     * Each instance gets a fresh 32-character UUID unless requestTag replaces it; build() sets it
     * as the OkHttp request tag.
     */
    protected String mRequestTag = UUIDUtils.generateUUID();
    /**
     * Set by build() to the url's host and used as the key to look up the adapter.
     */
    protected String mAdapterKey;
    protected boolean isCallbackOnUiThread;
    protected double jsonVersion = 1.0;
    protected HashMap<String, String> mParamMap = new HashMap<>();
    protected HashMap<String, String> mHeaderMap = new HashMap<>();
    protected Request.Builder mBuilder;

    public T url(String url) {
        this.mUrl = url;
        return (T) this;
    }

    public T param(String key, Object value) {
        // String.valueOf stores null as the text "null" and numbers in decimal form. A repeated
        // key replaces the earlier value.
        mParamMap.put(key, String.valueOf(value));
        return (T) this;
    }

    public T header(String key, String value) {
        mHeaderMap.put(key, value);
        return (T) this;
    }

    public T requestTag(String tag) {
        this.mRequestTag = tag;
        return (T) this;
    }

    public T jsonVersion(double version) {
        this.jsonVersion = version;
        return (T) this;
    }

    public T callbackOnUiThread() {
        this.isCallbackOnUiThread = true;
        return (T) this;
    }

    protected abstract Request buildRequest();

    public RequestCall build() {
        Uri uri = Uri.parse(mUrl);
        mAdapterKey = uri.getHost();
        HttpAdapter adapter = HttpRequest.getInstance().getHttpRequestAdapter(mAdapterKey);
        if (adapter != null) {
            // mergeCommon only adds keys the request lacks, so the request's own values win. For
            // example, own "lang=en" and common "lang=zh" leave "lang=en".
            mergeCommon(mHeaderMap, adapter.commonHeaders(uri));
            mergeCommon(mParamMap, adapter.commonParams(uri));
            HashMap<String, String> bodys = adapter.commonBodys(uri);
            // Only PostRequest and its subclasses, such as PutRequest and DeleteRequest, take the
            // adapter's body fields, copied into a HashMap<String, Object>.
            if (this instanceof PostRequest && bodys != null && !bodys.isEmpty()) {
                ((PostRequest) this).body(new HashMap<String, Object>(bodys));
            }
        }
        // HttpUrl.get throws IllegalArgumentException for a url that is not http or https or
        // cannot be parsed. The params are added after any query already in the url, in HashMap
        // order, which is not fixed.
        HttpUrl.Builder urlBuilder = HttpUrl.get(mUrl).newBuilder();
        for (Map.Entry<String, String> entry : mParamMap.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        mBuilder = new Request.Builder().url(urlBuilder.build()).tag(mRequestTag);
        for (Map.Entry<String, String> entry : mHeaderMap.entrySet()) {
            // Headers with null values are skipped, because OkHttp's header() rejects a null
            // value.
            if (entry.getValue() != null) {
                mBuilder.header(entry.getKey(), entry.getValue());
            }
        }
        return new RequestCall(this);
    }

    private static void mergeCommon(HashMap<String, String> target, HashMap<String, String> common) {
        if (common == null) {
            return;
        }
        for (Map.Entry<String, String> entry : common.entrySet()) {
            if (!target.containsKey(entry.getKey())) {
                target.put(entry.getKey(), entry.getValue());
            }
        }
    }
}
