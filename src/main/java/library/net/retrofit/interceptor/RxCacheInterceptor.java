/*
 * Rewrites each outgoing request to use only the OkHttp cache when the device reports no connected
 * network, and passes it on unchanged otherwise.
 */
package library.net.retrofit.interceptor;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import library.net.RxRetrofitUtils;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Offline cache: with no network the request is answered from the cache only.
 */
public class RxCacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!isNetworkConnected()) {
            // FORCE_CACHE makes OkHttp answer from the cache even when the entry is stale. When
            // nothing is cached, OkHttp returns a 504 without any network call.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }

    private static boolean isNetworkConnected() {
        Application application = RxRetrofitUtils.getInstance().getApplication();
        if (application == null) {
            // With no application, connectivity cannot be queried, so the request goes to the
            // network as usual.
            return true;
        }
        ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing ConnectivityManager and a missing active network both count as offline.
        return info != null && info.isConnected();
    }
}
