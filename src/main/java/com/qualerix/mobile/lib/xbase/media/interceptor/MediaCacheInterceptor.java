/*
 * Serves selected HTTP requests from a local cache and refreshes that cache from the network.
 * setOrGetCache lets a request through untouched unless its tag, parsed from JSON into a
 * CacheBaseBean, marks it as cacheable with type "media". dealResponseByCache then returns a
 * cached response when one exists, otherwise fetches, stores the body and returns it, and falls
 * back to the cache if the network attempt throws.
 */
package com.qualerix.mobile.lib.xbase.media.interceptor;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.httpcache.CacheBaseBean;
import com.qualerix.mobile.lib.xbase.httpcache.CacheInterceptor;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MediaCacheInterceptor extends CacheInterceptor<CacheBaseBean> {

    public MediaCacheInterceptor(Context context) {
        super(context);
    }

    @Override
    public Response setOrGetCache(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (request.tag() == null) {
            Logger.d("request tag is empty");
            return chain.proceed(request);
        }
        Logger.d("request tag = " + request.tag());
        // Only tags mentioning isCache are parsed as JSON; every other request goes straight
        // through.
        if (!String.valueOf(request.tag()).contains("isCache")) {
            Logger.d("this request don't contains isCache, so do nothing");
            return chain.proceed(request);
        }
        Type type = new TypeToken<CacheBaseBean>() {
        }.getType();
        CacheBaseBean cacheBaseBean = (CacheBaseBean) JSONHelper.fromJson(request.tag().toString(), type);
        if (cacheBaseBean == null) {
            Logger.d("this request cacheBean is null, so do nothing");
            return chain.proceed(request);
        }
        if (!cacheBaseBean.isCache()) {
            Logger.d("this request's tag is not cache, so don't deal");
            return chain.proceed(request);
        }
        if (!"media".equals(cacheBaseBean.getType())) {
            Logger.d("this request's cache type is not media, so don't deal");
            return chain.proceed(request);
        }
        return dealResponseByCache(chain,request, cacheBaseBean);
    }

    private Response dealResponseByCache(Interceptor.Chain chain,Request request, CacheBaseBean cacheBaseBean) throws IOException {
        Logger.i("🐷 this request's tag is cache, so check this request's cache data 🐷");
        // A cache hit skips the network entirely.
        Response cacheResponse = getCacheResponse(request, cacheBaseBean.getParams());
        if (cacheResponse != null) {
            Logger.i("🐶 the cacheResponse is not null as well as saveTime is valid, so return cacheResponse directly 🐶");
            return cacheResponse;
        }
        Logger.i("🐶 the cacheResponse is null, so it's the first request or the data has changed that need to update 🐶");
        String url = request.url().url().toString();
        try {
            String data=null;
            Response response = chain.proceed(request);
            if (response.isSuccessful()){
                ResponseBody body = response.body();
                if (body!=null){
                    // Reading the body consumes it, so the caller gets a response rebuilt from the
                    // saved text by getOnlineResponse; a missing body gives an empty string and
                    // nothing is saved.
                    data=body.string();
                    Logger.d("MobileCacheInterceptor start to save the response data");
                    // The key joins the URL and the tag's params, so the same URL with different
                    // params is stored separately.
                    saveCacheResponse(url+cacheBaseBean.getParams(), data);
                    Logger.i("🎉🎉🎉--> Save Cache:" + url + " :Success <--🎉🎉🎉");
                }
                return getOnlineResponse(response, data==null?"":data);
            }
            // An unsuccessful response is not cached and is returned as it is.
            return response;
        } catch (Exception e) {
            // Any exception from the call, the body read or the save lands here. A cached copy is
            // preferred; without one the request is sent once more, and a second failure
            // propagates to the caller.
            Logger.d("💔 MobileCacheInterceptor exception = "+e);
            e.printStackTrace();

            Response cacheResponse2 = getCacheResponse(request,cacheBaseBean.getParams());
            if (cacheResponse2 == null) {
                Logger.d("💔 the request cache is null, so do nothing 💔 ");
                return chain.proceed(request);
            }
            Logger.i("🐷 the request cache is not null, so return cache response 🐷");
            return cacheResponse2;
        }
    }

}
