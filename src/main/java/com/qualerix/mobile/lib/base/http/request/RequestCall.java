/*
 * Wraps a configured BaseRequest with the OkHttp Call built from it and runs it through the
 * HttpRequest singleton, either asynchronously with enqueue or blocking with execute. The Call is
 * created once in the constructor, so later changes to the request do not reach it. The enqueue
 * and execute variants that take a Type store it in mTypeOfT before delegating, and it is read
 * back through getTypeOfT. The other getters expose fields of the wrapped request.
 */
package com.qualerix.mobile.lib.base.http.request;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper;
import com.qualerix.mobile.lib.base.util.Logger;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.Call;

public class RequestCall {

    private Call mCall;
    private Type mTypeOfT;
    protected BaseRequest mBaseRequest;

    public RequestCall(BaseRequest baseRequest) {
        this.mBaseRequest = baseRequest;
        buildCall();
    }

    private void buildCall() {
        mCall = HttpRequest.getInstance().getClient().newCall(mBaseRequest.buildRequest());
    }

    /**
     * 异步请求，普通回调
     */

    public <T> void enqueue(HttpCallback<T> tCallback) {
        // mTypeOfT is left as previously set, which is null for a new call.
        HttpRequest.getInstance().enqueue(this, tCallback);
    }

    /**
     * 异步请求，可以根据不同类型返回集合类
     */
    public <T> void enqueue(Type typeOfT, HttpCallback<T> tCallback) {
        mTypeOfT = typeOfT;
        HttpRequest.getInstance().enqueue(this, tCallback);
    }

    /**
     * 同步请求，默认
     */

    public <T> T execute() {
        // Delegates with a null type.
        return execute(null);
    }

    /**
     * 同步请求，超时控制
     */
    public <T> T execute(long timeout, TimeUnit timeUnit) {
        return execute(null, timeout, timeUnit);
    }

    /**
     * 同步请求，超时控制，返回服务器json数据
     */

    public <T> T execute(final Type typeOfT, long timeout, TimeUnit timeUnit) {
        mTypeOfT = typeOfT;
        // The blocking execute(typeOfT) runs on a ThreadPoolHelper thread while this thread waits,
        // and the cast assumes threadSubmit returns a FutureTask.
        final FutureTask<T> future = (FutureTask<T>) ThreadPoolHelper.getInstance().threadSubmit(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return execute(typeOfT);
            }
        });
        // result stays null only if the pooled task itself returns null.
        T result = null;
        try {
            // A timeout, interruption or execution failure is rethrown as an unchecked exception.
            // The pool task is not cancelled here.
            result = future.get(timeout, timeUnit);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            Logger.e("This request is interrupted.");
            throw new RuntimeException(e);
        } catch (ExecutionException | TimeoutException e) {
            e.printStackTrace();
            Logger.e("This request is timeout.");
            throw new RuntimeException(e);
        }
        return result;
    }

    /**
     * 同步请求，返回服务器json数据
     */
    public <T> T execute(Type typeOfT) {
        mTypeOfT = typeOfT;
        return HttpRequest.getInstance().execute(this);
    }

    public BaseRequest getRequest() {
        return mBaseRequest;
    }

    public Type getTypeOfT() {
        return mTypeOfT;
    }

    public Call getCall() {
        return mCall;
    }

    public String getRequestTag() {
        return mBaseRequest.mRequestTag;
    }

    public boolean isCallbackOnUiThread() {
        return mBaseRequest.isCallbackOnUiThread;
    }

    public HashMap<String, String> getParams() {
        // These return the request's own maps, so changes made through them write through to the
        // request.
        return mBaseRequest.mParamMap;
    }

    public HashMap<String, String> getHeaders() {
        return mBaseRequest.mHeaderMap;
    }

    public double getJsonVersion() {
        return mBaseRequest.jsonVersion;
    }

    public String getAdapterKey() {
        return mBaseRequest.mAdapterKey;
    }

    public BaseRequest newBuilder() {
        // Returns the same request object, not a copy, and editing it does not rebuild this call's
        // Call.
        return mBaseRequest;
    }
}
