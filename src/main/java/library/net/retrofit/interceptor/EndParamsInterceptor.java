/*
 * Runs as the last step for authentication: when a request's "NeedToken" header is exactly "true",
 * the stored token is attached, and in every case that marker header is stripped before the
 * request goes on.
 */
package library.net.retrofit.interceptor;

import android.util.Log;

import com.brarovel.multichannepackaging.LogPlusMult;

import java.io.IOException;

import library.common.other.SharedPrefsUtil;
import library.common.util.LogUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 最后扩展,处理请求头 token
 */
public class EndParamsInterceptor implements Interceptor {
    /**
     * Written as "name: value" header lines that match the header this interceptor reads.
     */
    public static final String NO_NEED_TOKEN_MID_PARAMS = "NeedToken: false";//此次请求不需要token
    public static final String NEED_TOKEN_MID_PARAMS = "NeedToken: true"; //此次请求需要token
    private static String TAG = "EndParamsInterceptor";

    //重写okhttp类实现拦截器
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        //通过请求 header 中的 NeedToken 判断此请求是否需要 token
         String needToken = originalRequest.header("NeedToken");
        Log.e("LoggingInterceptor", " NeedToken : " + needToken);
        Request.Builder builder = originalRequest.newBuilder();
            // A missing header means no token; setting the same URL leaves the request unchanged.
            if (needToken == null) {
                LogUtils.i("RxHttpLoggingInterceptor 不需要 token ");
                builder.url(originalRequest.url());
            } else if ("true".equals(needToken)) {
                String token = SharedPrefsUtil.getInstance().getValue("share_data", "mToken", "");
                LogPlusMult.i(TAG, "RxHttpLoggingInterceptor 需要 token");
                // addHeader appends, so a request already carrying Authorization or Token ends up
                // with two values; "" is passed as the fallback when reading the stored token.
                builder.addHeader("Authorization", token);
                builder.addHeader("Token", token);
            } else {
                LogUtils.i("RxHttpLoggingInterceptor 不需要 token  ");
            }
            if (originalRequest.url().encodedPath().equals("/rest/appDevice/getProductTsl")){
                LogPlusMult.i(TAG,"####/rest/appDevice/getProductTsl###");
            }
            //最后移除 "NeedToken" 头
            Request request = builder
                    .removeHeader("NeedToken")
                    .method(originalRequest.method(), originalRequest.body())
                    .build();

            return chain.proceed(request);

    }
}
