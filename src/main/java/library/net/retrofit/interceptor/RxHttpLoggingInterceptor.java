/*
 * Logs each request's URL and connection before sending it, then the response URL, body, elapsed
 * time and headers after, and returns the response untouched.
 */
package library.net.retrofit.interceptor;

import com.brarovel.multichannepackaging.LogPlusMult;

import java.io.IOException;

import library.common.util.LogUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 日志拦截
 */

public class RxHttpLoggingInterceptor implements Interceptor {

    private static String TAG = "RxHttpLoggingInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long t1 = System.nanoTime();//请求发起的时间
        // For an application interceptor chain.connection() is null, so "null" is logged in that
        // case.
        LogUtils.i(String.format("发送请求 路径：%s on %s%n ", request.url(), chain.connection()));
        Response response = chain.proceed(request);
        long t2 = System.nanoTime();//收到响应的时间

        //peekBody 复制响应内容，原 response 的流仍可交给应用层读取
        ResponseBody responseBody = response.peekBody(1024 * 1024);
        // Elapsed nanoseconds divided by 1e6 give milliseconds, so 25,300,000 ns prints as 25.3ms;
        // bodies longer than 1 MiB (1048576 bytes) are logged truncated.
        LogPlusMult.i(TAG, String.format("接收响应：[%s] %n返回json:%s  %.1fms%n%s",
                response.request().url(),
                responseBody.string(),
                (t2 - t1) / 1e6d,
                response.headers()));
        return response;
    }

}
