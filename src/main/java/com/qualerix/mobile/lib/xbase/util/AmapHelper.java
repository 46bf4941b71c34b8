/*
 * Turns a latitude/longitude pair into an address by calling the Amap reverse-geocoding web API
 * asynchronously, and reports the outcome through an IAmapRegeoCallback. The request is queued on
 * HttpRequest, and the HTTP callback maps each result to either the parsed addressComponent or an
 * error code and message for the caller.
 */
package com.qualerix.mobile.lib.xbase.util;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.account.bean.AddressBean;
import com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth.IAmapRegeoCallback;

import org.json.JSONObject;

public class AmapHelper {

    private static final String AMAP_REGEO = "https://restapi.amap.com/v3/geocode/regeo?output=JSON";
    private static final String APP_KEY = "YOUR_AMAP_APP_KEY";

    /**
     * Static-only helper; the private constructor blocks instantiation.
     */
    private AmapHelper() {

    }

    /**
     * Returns as soon as the request is enqueued and the result arrives later on callback, which
     * must be non-null because every path calls it.
     */
    public static void regeo(double lat, double lng, final IAmapRegeoCallback callback) {
        Logger.d("Start to Amap regeo.");
        // The API takes longitude first, so lat 39.9 and lng 116.4 are sent as
        // location=116.4,39.9.
        HttpRequest.get().url(AMAP_REGEO)
                .param("key", APP_KEY)
                .param("location", lng + "," + lat)
                .param("radius", "500")
                .param("extensions", "base")
                .build()
                .enqueue(new HttpCallback<String>() {
                    @Override
                    public void onFailed(String errCode, String errMsg) {
                        Logger.e("Amap regeo failed, ErrorCode: " + errCode + " ;ErrorMsg: " + errMsg);
                        // Transport errors pass the HTTP layer's code and message through
                        // unchanged.
                        callback.onFailed(errCode, errMsg);
                    }

                    @Override
                    public void onSucceed(String response) {
                        if (TextUtils.isEmpty(response)) {
                            Logger.e("Amap regeo failed response is null");
                            // An empty body is reported with the local code -1, since there is no
                            // server code to forward.
                            callback.onFailed("-1", "response is null");
                            return;
                        }

                        JSONObject jsonObject = JSONHelper.getJSONObject(response);
                        if (jsonObject != null && jsonObject.has("regeocode")) {
                            // Only the regeocode.addressComponent object is mapped into
                            // AddressBean; all other fields of the reply are dropped.
                            AddressBean addressBean = JSONHelper.fromJson(jsonObject
                                    .optJSONObject("regeocode").optJSONObject("addressComponent").toString(), AddressBean.class);
                            callback.onSucceed(addressBean);
                        } else {
                            Logger.e("Amap regeo failed regeocode  is null");
                            // With no regeocode the code is empty, and the message is the parsed
                            // JSON, or the raw body if parsing returned null, so the server's
                            // error text still reaches the caller.
                            callback.onFailed("", jsonObject == null ? response : jsonObject.toString());
                        }
                    }
                });
    }
}
