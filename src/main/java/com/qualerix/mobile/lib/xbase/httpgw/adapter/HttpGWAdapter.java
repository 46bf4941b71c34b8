/*
 * Plugs the gateway into the base HTTP layer. It claims requests whose host matches the configured
 * gateway URL and gives each one an Authorization header from HttpGWRequest.auth. It adds no
 * common query parameters or body fields. Response JSON is parsed into the call's target type and
 * handed to the callback, which gets a failure when parsing yields null.
 */
package com.qualerix.mobile.lib.xbase.httpgw.adapter;

import android.net.Uri;

import com.qualerix.mobile.lib.base.http.adapter.HttpAdapter;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.http.request.RequestCall;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.httpgw.HttpGWRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class HttpGWAdapter extends HttpAdapter<Object> {

    @Override
    public List<String> supportList() {
        List<String> list = new ArrayList<>();
        // The host is re-read from the environment on each call. If the URL has no host,
        // Uri.getHost returns null and the list holds null.
        String urlStr = RKEnvManager.app().getHttpGWUrl();
        Uri uri = Uri.parse(urlStr);
        String hostStr = uri.getHost();
        list.add(hostStr);
        return list;
    }

    @Override
    public HashMap<String, String> commonHeaders(Uri uri) {
        HashMap<String, String> map = new HashMap<>();
        // Built per call, so each request carries a fresh timestamp and the current token.
        map.put("Authorization", HttpGWRequest.auth());
        return map;
    }

    @Override
    public HashMap<String, String> commonParams(Uri uri) {
        return null;
    }

    @Override
    public HashMap<String, String> commonBodys(Uri uri) {
        return null;
    }

    @Override
    public Object onResultSync(RequestCall call, Object rsp) throws IOException {
        return rsp;
    }

    @Override
    public <D> void onSuccessResultAsync(RequestCall call, Object rsp, HttpCallback<D> httpCallback) throws IOException {
        // A null parse result is reported as failure code "-1" rather than passed on as a success.
        if (rsp == null) {
            httpCallback.onFailed("-1", "response is empty");
            return;
        }
        // The cast is unchecked. It relies on parseResponseBody having produced the type the call
        // asked for.
        httpCallback.onSucceed((D)rsp);
    }

    @Override
    public Object parseResponseBody(RequestCall call, ResponseBody responseBody) throws IOException {
        // ResponseBody.string reads the whole body, and an OkHttp body can be consumed only once.
        String response = responseBody.string();
        Logger.d("RequestTag[" + call.getRequestTag() + "] - Success: ", response);
        return JSONHelper.fromJson(response, call.getTypeOfT());
    }
}
