/*
 * An abstract OkHttp interceptor that passes every request to a subclass's setOrGetCache. It gives
 * the subclass three helpers: one stores response text on disk, one reads back a fresh cached copy
 * as a synthetic response, and one rebuilds a network response around a given body string. Entries
 * go through DiskCacheStore under hashKey of a string and carry their save time, which decides
 * whether a hit is still usable.
 */
package com.qualerix.mobile.lib.xbase.httpcache;

import android.content.Context;

import com.qualerix.mobile.lib.base.util.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class CacheInterceptor<T> implements Interceptor {

    /**
     * Cache lifetime in milliseconds: 10 × 60 × 1000 = 600000, which is ten minutes.
     */
    private static final int CACHE_INTERVAL = 10 * 60 * 1000;

    private Context context;

    public abstract Response setOrGetCache(Chain chain) throws IOException;

    public CacheInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Logger.d("CacheInterceptor intercept is called");
        return setOrGetCache(chain);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Stores the entry under hashKey(paramsStr) exactly as given, while getCacheResponse looks up
     * hashKey(url + paramsStr), so a caller that wants later hits must pass the URL-prefixed
     * string here.
     */
    protected void saveCacheResponse(String paramsStr, String responseStr) {
        CacheValueBean data = new CacheValueBean(responseStr, System.currentTimeMillis());
        Logger.d("saveCache key = " + paramsStr);
        DiskCacheStore.getInstance(context).put(DiskCacheStore.hashKey(paramsStr), data);
    }

    protected Response getCacheResponse(Request request, String paramsStr) {
        Logger.i("--> Try to Get Cache Response <--");

        String url = request.url().url().toString();
        Logger.d("getCacheResponse key = " + url + paramsStr);

        CacheValueBean data = DiskCacheStore.getInstance(context)
                .get(DiskCacheStore.hashKey(url + paramsStr));

        if (data == null || !isValidCache(data.getSaveTime())) {
            Logger.i("\uD83D\uDC94\uD83D\uDC94\uD83D\uDC94 the cache is null or saveTime is invalid, so request" +
                    " the newest data from server \uD83D\uDC94\uD83D\uDC94\uD83D\uDC94");
            return null;
        }

        // The synthetic response always reports 200 and HTTP/1.0, and its body has no media type,
        // so the original headers and content type are not restored.
        Response response = new Response.Builder()
                .code(200)
                .body(ResponseBody.create(null, data.getResponseStr()))
                .request(request)
                .message("from disk cache")
                .protocol(Protocol.HTTP_1_0)
                .build();


        Logger.i("\uD83C\uDF89\uD83C\uDF89\uD83C\uDF89<-- Get Cache Success, code = " + response.code()
                + ", message =  " + response.message()
                + ", url =  " + url);
        return response;
    }


    /**
     * Keeps the code, request, protocol and message (with a suffix) from the network response,
     * reuses its content type when a body exists, and supplies onlineData as the new body; headers
     * are not carried over.
     */
    protected Response getOnlineResponse(Response response, String onlineData) {

        ResponseBody body = response.body();
        return new Response.Builder()
                .code(response.code())
                .body(ResponseBody.create(body == null ? null : body.contentType(), onlineData))
                .request(response.request())
                .message(response.message() + ", from server data")
                .protocol(response.protocol())
                .build();
    }

    /**
     * An age exactly equal to the interval still counts as valid; for example, an entry saved
     * 540000 ms ago passes and one saved 600001 ms ago fails.
     */
    private boolean isValidCache(long saveTime) {
        long cacheTime = System.currentTimeMillis() - saveTime;
        if (cacheTime > CACHE_INTERVAL) {
            Logger.d("saveTime is out of cache valid interval");
            return false;
        }
        Logger.d("saveTime is not out of cache valid interval");
        return true;
    }
}
