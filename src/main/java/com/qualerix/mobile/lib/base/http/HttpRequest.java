/*
 * Builds one shared OkHttp client and routes each request's outcome either to a registered adapter
 * or to default handling, which hands the caller raw text or a JSON-parsed object. Static
 * factories create the request builders, and a RequestCall then reaches enqueue or execute, which
 * run the call it holds. Adapters, DNS and interceptors live in static state. DNS and interceptors
 * are read once when getClient first builds the client, while adapters are looked up each time a
 * response arrives. Callbacks run on the UI thread or on the OkHttp callback thread, as the
 * request call chooses.
 */
package com.qualerix.mobile.lib.base.http;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.adapter.HttpAdapter;
import com.qualerix.mobile.lib.base.http.callback.DownloadCallback;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.http.helper.DownloadHelper;
import com.qualerix.mobile.lib.base.http.request.DeleteRequest;
import com.qualerix.mobile.lib.base.http.request.DownloadCall;
import com.qualerix.mobile.lib.base.http.request.DownloadRequest;
import com.qualerix.mobile.lib.base.http.request.GetRequest;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
import com.qualerix.mobile.lib.base.http.request.PutRequest;
import com.qualerix.mobile.lib.base.http.request.RequestCall;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.app.AppCenter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HttpRequest - Core tool.
 */

public class HttpRequest {

    /**
     * Keys are each supported entry of an adapter turned into text with String.valueOf;
     * registering another adapter with the same key replaces the earlier one.
     */
    private static final Map<String, HttpAdapter> httpRequestAdapterMap = new HashMap<>();
    /**
     * Timeouts in seconds, applied by buildSSLClient to writes, reads and connects.
     */
    private static final int CONNECT_TIMEOUT = 15;
    private static final int READ_TIMEOUT = 30;
    private static final int WRITE_TIMEOUT = 30;
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed instance.
     */
    private static volatile HttpRequest instance;
    /**
     * Copied into the client builder only once, in buildSSLClient, so interceptors added after the
     * first getClient call never reach the client.
     */
    private static List<Interceptor> interceptorList;
    private static DNS mDns;

    /**
     * Built lazily by getClient; cancel and cancelAll read it directly, so they act on the client
     * that an earlier getClient call built.
     */
    private OkHttpClient sslClient;

    private HttpRequest() {
        if (interceptorList == null) {
            interceptorList = new ArrayList<>();
        }
    }

    /**
     * The list is created on demand, so this works before getInstance has ever run.
     */
    public static void addInterceptor(Interceptor interceptor) {
        if (interceptorList == null) {
            interceptorList = new ArrayList<>();
        }
        interceptorList.add(interceptor);
    }

    private void buildSSLClient() {
        HttpsCertUtils.SSLParams sslParams =
                HttpsCertUtils.getSSLParams("SSL", null, null, null);
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient().newBuilder()
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false);
        // With no registered DNS, the builder keeps OkHttp's default resolver; a DNS registered
        // after the client is built has no effect.
        if (mDns != null) {
            httpClientBuilder.dns(mDns);
        }

        // Interceptors are added in list order, so the first one registered runs first among the
        // application interceptors.
        if (!CollectionUtils.isEmpty(interceptorList)) {
            for (Interceptor interceptor : interceptorList) {
                httpClientBuilder.addInterceptor(interceptor);
            }
        }

        if (AppCenter.Companion.getInfo().getDebug()) {
            Logger.d("This is debug model.");
        }
        sslClient = httpClientBuilder.build();
    }

    public static DeleteRequest delete() {
        return new DeleteRequest();
    }

    public static DownloadRequest download() {
        return new DownloadRequest();
    }

    public static GetRequest get() {
        return new GetRequest();
    }

    public static HttpRequest getInstance() {
        if (instance == null) {
            synchronized (HttpRequest.class) {
                if (instance == null) {
                    instance = new HttpRequest();
                }
            }
        }
        return instance;
    }

    public static void initialize() {
        Logger.d("Start to init the HttpRequest.");
        getInstance();
    }

    /**
     * A null or empty key counts as invalid, so requests without an adapter key take the default
     * success and failure paths.
     */
    private boolean isAdapterKeyValid(String adapterKey) {
        boolean valid = !TextUtils.isEmpty(adapterKey)
                && httpRequestAdapterMap.containsKey(adapterKey);
        Logger.d("This AdapterKey: " + adapterKey + " is valid: " + valid);
        return valid;
    }

    private <T> void onResponseFailure(RequestCall requestCall, String errorCode, String msg, HttpCallback<T> callBack) {
        Logger.e("RequestTag[" + requestCall.getRequestTag()
                + "] - onResponse failure, adapterKey: " + requestCall.getAdapterKey() + " ;ErrorCode: "
                + errorCode + " ;ErrorMsg: " + msg);

        // When an adapter matches, it alone delivers the failure to the callback; the default path
        // is skipped.
        if (isAdapterKeyValid(requestCall.getAdapterKey())) {
            Logger.w("RequestTag[" + requestCall.getRequestTag()
                    + "] - This adapterKey have a HttpRequestAdapter, so do the adapter failResult.");
            getHttpRequestAdapter(requestCall.getAdapterKey())
                    .onFailureResultAsync(requestCall, errorCode, msg, callBack);
        } else {
            Logger.w("RequestTag[" + requestCall.getRequestTag()
                    + "] - This adapterKey ca't have a HttpRequestAdapter, so do the default failResult.");
            sendDefaultFailureResult(requestCall, errorCode, msg, callBack);
        }
    }

    /**
     * onResponseSuccess.
     */
    private <T> void onResponseSuccess(RequestCall requestCall, Response response, HttpCallback<T> callBack) throws IOException {
        Logger.d("RequestTag[" + requestCall.getRequestTag()
                + "] - onResponse Success This AdapterKey: " + requestCall.getAdapterKey());
        // On the adapter path the body is passed on unread and is not closed here.
        if (isAdapterKeyValid(requestCall.getAdapterKey())) {
            Logger.d("RequestTag[" + requestCall.getRequestTag()
                    + "] - This adapterKey have a HttpRequestAdapter, so do the adapter SuccessResult.");
            getHttpRequestAdapter(requestCall.getAdapterKey())
                    .sendSuccessResultAsync(requestCall, response.body(), callBack);
        } else {
            Logger.d("RequestTag[" + requestCall.getRequestTag()
                    + "] - This adapterKey ca't have a HttpRequestAdapter, so do the default SuccessResult.");
            // The whole body is read into memory and closed before conversion, so the conversion
            // does not depend on the connection staying open.
            String data = response.body().string();
            response.body().close();
            sendDefaultSuccessResult(requestCall, data, requestCall.getTypeOfT(), callBack);
        }
    }

    public static PostRequest<PostRequest<PostRequest>> post() {
        return new PostRequest<>();
    }

    public static PutRequest put() {
        return new PutRequest();
    }

    /**
     * register Adapter.
     */
    public static void registerAdapter(HttpAdapter requestAdapter) {
        // An adapter with a null or empty support list is logged and not stored under any key.
        if (requestAdapter.supportList() == null || requestAdapter.supportList().isEmpty()) {
            Logger.w("The adapter support host is empty, so don't register.");
        } else {
            for (Object key : requestAdapter.supportList()) {
                Logger.d("Register the adapter by key: " + key + " ; adapter: " + requestAdapter.toString());
                httpRequestAdapterMap.put(String.valueOf(key), requestAdapter);
            }
        }
    }

    public static void registerDNS(DNS dns) {
        mDns = dns;
    }

    private void sendDefaultSuccessResult(RequestCall requestCall, final String data,
                                          final Type typeOfT, final HttpCallback callBack) {
        Logger.d("RequestTag[" + requestCall.getRequestTag() + "] - Success: ", data);
        if (callBack == null) {
            Logger.w("RequestTag[" + requestCall.getRequestTag() + "] - The HttpCallBack is empty.");
            return;
        }
        if (requestCall.isCallbackOnUiThread()) {
            ThreadPoolHelper.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A null type or String.class passes the raw text through; for example, a type
                    // for a user class makes JSONHelper.fromJson(data, that type) produce the
                    // object handed to onSucceed.
                    if (typeOfT != null && !String.class.equals(typeOfT)) {
                        callBack.onSucceed(JSONHelper.fromJson(data, typeOfT));
                    } else {
                        callBack.onSucceed(data);
                    }
                }
            });
        } else {
            if (typeOfT != null && !String.class.equals(typeOfT)) {
                callBack.onSucceed(JSONHelper.fromJson(data, typeOfT));
            } else {
                callBack.onSucceed(data);
            }
        }
    }

    /**
     * cancel the request which is
     * cancel(String): by the request tag
     * cancelAll(): all request.
     */
    public void cancel(String tag) {
        // A null or empty tag cancels nothing, rather than matching untagged requests.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        // Queued and running calls are scanned separately because a tagged call may be in either
        // list; matching uses equals on the request tag, so only a tag equal to the given String
        // matches.
        for (Call call : sslClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : sslClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        Logger.d("RequestTag[" + tag + "] - Cancel the Request.");
    }

    public void cancelAll() {
        Logger.d("All request are Canceled!!!");
        sslClient.dispatcher().cancelAll();
    }

    /**
     * Enqueue.
     */
    public <T> void enqueue(final RequestCall requestCall, final HttpCallback<T> callback) {
        requestCall.getCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures have no HTTP status, so "-1" stands in as the error code to
                // keep them apart from server codes.
                onResponseFailure(requestCall, "-1", e.getMessage(), callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Logger.d("response " + response.toString());
                // A cancelled call goes straight to the default failure and skips any adapter; the
                // response is closed first because its body is never read.
                if (call.isCanceled()) {
                    Logger.e("RequestTag[" + requestCall.getRequestTag() + "] - The request has been cancelled.");
                    response.close();
                    sendDefaultFailureResult(requestCall, String.valueOf(response.code()), "The request has been cancelled.", callback);
                } else if (!response.isSuccessful()) {
                    String errorMsg;
                    // The error body becomes the message; for example, a 404 with an empty body
                    // reaches onResponseFailure as code "404" with "The request code error".
                    if (response.body() == null || TextUtils.isEmpty(errorMsg = response.body().string())) {
                        errorMsg = "The request code error";
                    }
                    onResponseFailure(requestCall, String.valueOf(response.code()), errorMsg, callback);
                } else {
                    onResponseSuccess(requestCall, response, callback);
                }
            }
        });
    }

    /**
     * Blocks the calling thread until the response arrives, and returns null for a non-2xx status,
     * a missing body or an IOException.
     */
    public <T> T execute(final RequestCall requestCall) {
        ResponseBody body = null;
        try {
            Response response = requestCall.getCall().execute();
            body = response.body();
            if (response.isSuccessful() && body != null) {

                // A matching adapter's synchronous result is returned as it is; the finally block
                // still closes the body afterwards.
                if (!TextUtils.isEmpty(requestCall.getAdapterKey()) && httpRequestAdapterMap.containsKey(requestCall.getAdapterKey())) {
                    return (T) httpRequestAdapterMap
                            .get(requestCall.getAdapterKey())
                            .sendResultSync(requestCall, response.body());
                }

                String bodyStr = body.string();
                // Here only a null type returns the raw text; any other type, String.class
                // included, goes through JSONHelper.
                if (requestCall.getTypeOfT() == null) {
                    return (T) bodyStr;
                }

                return (T) JSONHelper.fromJson(bodyStr, requestCall.getTypeOfT());
            } else {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every return path, including the adapter return and the error returns, so
            // the body is always released once obtained.
            if (body != null) {
                body.close();
            }
        }
    }

    /**
     * Synchronized so that concurrent first calls build only one client, and any later call sees
     * the same instance.
     */
    public synchronized OkHttpClient getClient() {
        if (sslClient == null) {
            buildSSLClient();
        }
        return sslClient;
    }

    /**
     * get the adapter which is add by the register.
     */
    public HttpAdapter getHttpRequestAdapter(String host) {
        // Returns null for an unknown key; onResponseSuccess and onResponseFailure reach this only
        // after isAdapterKeyValid has confirmed the key.
        if (!httpRequestAdapterMap.containsKey(host)) {
            Logger.w("This key: " + host + " is not have a adapter.");
            return null;
        }
        return httpRequestAdapterMap.get(host);
    }


    /**
     * Also used directly for cancelled calls, so the failure reaches the callback without going
     * through an adapter.
     */
    public <T> void sendDefaultFailureResult(RequestCall requestCall,
                                             final String errorCode,
                                             final String msg,
                                             final HttpCallback<T> callBack) {
        Logger.e("RequestTag[" + requestCall.getRequestTag() + "] - Fail: ", msg);
        if (callBack == null) {
            Logger.w("RequestTag[" + requestCall.getRequestTag() + "] - The HttpCallBack is empty.");
            return;
        }

        // The callback is posted to the UI thread when requested; otherwise it runs on whichever
        // thread delivered the response.
        if (requestCall.isCallbackOnUiThread()) {
            ThreadPoolHelper.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callBack.onFailed(errorCode, msg);
                }
            });
        } else {
            callBack.onFailed(errorCode, msg);
        }
    }

    /*
        下载
     */
    public void enqueue(final DownloadCall call, final DownloadCallback callback) {
        // Downloads are handed entirely to DownloadHelper; none of the adapter or default result
        // handling in this class applies to them.
        DownloadHelper.enqueue(call, callback);
    }
}
