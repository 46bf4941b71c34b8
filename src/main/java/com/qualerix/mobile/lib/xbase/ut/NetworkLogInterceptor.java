/*
 * Times each OkHttp call from the moment the request goes down the chain until chain.proceed
 * returns, then branches on the outcome. A successful response is only checked against the 2000 ms
 * threshold and reported to RKUTCenter.networkTimeout when slower. A non-2xx response is logged
 * with its request, headers and body, then reported to RKUTCenter.networkFailed. Whatever
 * chain.proceed returns is handed back unchanged.
 */
package com.qualerix.mobile.lib.xbase.ut;

import com.qualerix.mobile.lib.base.util.Logger;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 接口请求拦截器
 */
public class NetworkLogInterceptor implements Interceptor {

    /** 判断网络接口请求超时 */
    private final static long SLOW_THRESHOLD_MS = 2000L;

    /** UTF-8 */
    private static final Charset UTF8_CHARSET = Charset.forName("utf-8");

    /**
     * 判断接口请求是否超时
     *
     * @param costTime          耗时时间
     * @param requestString     请求字符串
     * @param requestHeaders    请求头
     */
    private void reportIfSlow(long costTime, String requestString, String requestHeaders) {
        // The check is strictly greater, so a call of exactly 2000 ms is not reported and one of
        // 2001 ms is.
        if (costTime > SLOW_THRESHOLD_MS) {
            RKUTCenter.networkTimeout(requestString, requestHeaders);
        }
    }

    /**
     * 接口请求逻辑
     *
     * @param chain 链
     * @return Response 响应
     * @throws IOException 异常
     */
    @SuppressWarnings("checkstyle:LocalVariableName")
    @Override
    public Response intercept(Chain chain) throws IOException {
        Logger.d("The intercept is working...");

        Request request = chain.request();
        long startTimeMs = System.currentTimeMillis();
        // Only chain.proceed is timed, so any later reading of the body by the caller is not
        // counted.
        Response response = chain.proceed(request);
        long costTimeMs = System.currentTimeMillis() - startTimeMs;
        // For example, a 2350 ms call yields "Time: 2350ms; Request: " followed by the request's
        // own text.
        String requestString = String.format("Time: %1$s; Request: %2$s; ", costTimeMs + "ms", request.toString());
        String requestHeaders = request.headers().toString();
        // 请求成功
        if (response.isSuccessful()) {

            // 判断请求超时
            reportIfSlow(costTimeMs, requestString, requestHeaders);
            return response;
        }

        // 请求失败
        String responseString, responseHeaders, responseBody;
        responseString = "Response: " + response.toString();
        responseHeaders = "ResponseHeader: " + response.headers().toString();
        ResponseBody rb = response.body();
        if (rb == null) {
            Logger.w(requestString, requestHeaders, responseString, responseHeaders, "; The body is empty");
            // With no body, the literal text "null" fills the body field of the report.
            RKUTCenter.networkFailed(requestString, requestHeaders, responseString, responseHeaders, "null");
            return response;
        } else {
            BufferedSource source = rb.source();
            // Pulls the whole body into the source's buffer so it can be read here.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            // Reading the clone leaves the original buffer full, so whoever consumes the returned
            // response still gets the complete body.
            Buffer cloneBuffer = buffer.clone();
            Charset requestCharset = UTF8_CHARSET;
            MediaType contentType = rb.contentType();
            if (contentType != null) {
                // charset(UTF8_CHARSET) falls back to UTF-8 when the content type names no
                // charset.
                Charset delegateLiveStatusCharset = contentType.charset(UTF8_CHARSET);
                requestCharset = delegateLiveStatusCharset == null ? UTF8_CHARSET : delegateLiveStatusCharset;
            }

            responseBody = "ResponseBody: " + cloneBuffer.readString(requestCharset == null ? UTF8_CHARSET : requestCharset);
            Logger.w(requestString, requestHeaders, responseString, responseHeaders, responseBody);
            RKUTCenter.networkFailed(requestString, requestHeaders, responseString, responseHeaders, responseBody);
        }

        return response;
    }
}
