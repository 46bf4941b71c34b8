/*
 * Adapts the HTTP layer to cloud-service responses: it names the hosts it applies to, turns each
 * response body into a CloudResponse and hands the result to callers. supportList reads the hosts
 * of three environment URLs on every call and adds the optional extra host. parseResponseBody
 * picks a target type for the data field from the request's type and the JSON shape.
 * onSuccessResultAsync then checks that result for null and for success before it passes the data
 * on, stamping sender and receiver onto RCBaseBean data.
 */
package com.qualerix.mobile.lib.xbase.cloudservices.adapter;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.internal.$Gson$Types;
import com.qualerix.mobile.lib.base.http.adapter.HttpAdapter;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.http.request.RequestCall;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.remotechannel.RCBaseBean;
import com.qualerix.mobile.lib.xbase.cloudservices.CloudResponse;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

public class CloudServicesAdapter extends HttpAdapter<CloudResponse> {

    private static final String DATA_KEY = "data";

    /**
     * Set only by the one-argument constructor; when null or empty, supportList adds no entry for
     * it.
     */
    private String extraHost;

    public CloudServicesAdapter() {
    }

    public CloudServicesAdapter(String host) {
        this.extraHost = host;
    }

    @Override
    public List<String> supportList() {
        // Hosts are read from RKEnvManager on each call rather than cached, so the list follows
        // whatever URLs the environment currently holds.
        List<String> list = new ArrayList<>();
        Uri uri = Uri.parse(RKEnvManager.app().getAllInUrl());
        list.add(uri.getHost());

        Uri contactUri = Uri.parse(RKEnvManager.app().getContactUrl());
        list.add(contactUri.getHost());

        Uri alarmRemindUri = Uri.parse(RKEnvManager.app().getAlarmOrRemindUrl());
        list.add(alarmRemindUri.getHost());

        if (!TextUtils.isEmpty(extraHost)) {
            list.add(extraHost);
        }
        return list;
    }

    @Override
    public HashMap<String, String> commonHeaders(Uri uri) {
        // Returns null for every URI, as do commonBodys and commonParams below.
        return null;
    }

    @Override
    public HashMap<String, String> commonBodys(Uri uri) {
        return null;
    }

    @Override
    public HashMap<String, String> commonParams(Uri uri) {
        return null;
    }

    @Override
    public CloudResponse parseResponseBody(RequestCall call, ResponseBody body) throws IOException {
        // An OkHttp ResponseBody can be read only once, so this string is the one copy used for
        // both logging and parsing.
        String jsonStr = body.string();
        Logger.d("CloudServicesAdapter jsonStr =" + jsonStr);
        if (call.getTypeOfT() == null) {
            // Without a type on the request, data is left untyped and the response is parsed as a
            // plain CloudResponse.
            return JSONHelper.fromJson(call.getJsonVersion(), jsonStr, CloudResponse.class);
        } else {
            // 区分 data 字段是否是 jsonObject
            if (JSONHelper.isJsonObject(jsonStr, DATA_KEY)) {
                // When data is a JSON object, it is parsed directly as the request's type T.
                return JSONHelper.fromJson(call.getJsonVersion(), jsonStr, CloudResponse.class, call.getTypeOfT());
            } else {
                // Otherwise data is treated as an array: with T = RKDevice this builds
                // List<RKDevice>, so "data":[...] becomes a list of RKDevice; the owner is null
                // because List is a top-level type.
                ParameterizedType listType = $Gson$Types.newParameterizedTypeWithOwner(null, List.class, call.getTypeOfT());
                return JSONHelper.fromJson(call.getJsonVersion(), jsonStr, CloudResponse.class, listType);
            }
        }
    }

    @Override
    public CloudResponse onResultSync(RequestCall call, CloudResponse responseResult) throws IOException {
        // The sync path only logs and returns the result as given, null included, with none of the
        // success checks made on the async path.
        Logger.d("RequestTag[" + call.getRequestTag() + "] - Data: ", responseResult != null ? responseResult.toString() : "The data is empty.");
        return responseResult;
    }

    @Override
    public <D> void onSuccessResultAsync(RequestCall call, CloudResponse responseResult, HttpCallback<D> httpCallback) throws IOException {
        if (null == responseResult) {
            // A null parse result is reported as a failure with code "-1" rather than passed to
            // onSucceed.
            httpCallback.onFailed("-1", "response is empty");
            return;
        }

        Logger.d("RequestTag[" + call.getRequestTag() + "] - Data: ", responseResult.toString());

        if (!responseResult.isSuccess()) {
            // Server-side failures forward the response's own status code and error message to the
            // callback.
            httpCallback.onFailed(responseResult.getStatusCode(), responseResult.getErrorMessage());
            return;
        }

        if (call.getTypeOfT() == null) {
            Logger.d("type is null");
            // With no type on the request, the caller always gets onSucceed(null), whatever the
            // data field held.
            httpCallback.onSucceed(null);
        } else {
            Object resultT = responseResult.getData();
            // Only RCBaseBean data is stamped: from becomes the response's deviceId and to its
            // masterId; other data types pass through unchanged.
            if (resultT instanceof RCBaseBean) {
                RCBaseBean rcBaseBean = (RCBaseBean) resultT;
                rcBaseBean.setFrom(responseResult.getDeviceId());
                rcBaseBean.setTo(responseResult.getMasterId());
            }
            httpCallback.onSucceed((D) resultT);
        }
    }

}
