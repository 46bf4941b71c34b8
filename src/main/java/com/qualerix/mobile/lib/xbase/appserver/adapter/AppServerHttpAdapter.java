/*
 * Builds the request headers, host filter and response handling that the shared HTTP layer applies
 * to calls bound for the app server. For each request, commonHeaders gathers account, device,
 * request and app identity values and signs part of them with the account token. supportList names
 * the hosts this adapter applies to. A response body is read as a string and decoded into a
 * MobileResponseBean whose payload is either one object or a list of the request's type.
 * onSuccessResultAsync then sends that payload to the callback's success or failure branch
 * according to the bean's code.
 */
package com.qualerix.mobile.lib.xbase.appserver.adapter;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.internal.$Gson$Types;
import com.qualerix.mobile.lib.base.http.adapter.HttpAdapter;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.http.request.RequestCall;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.MD5Utils;
import com.qualerix.mobile.lib.base.util.SystemUtils;
import com.qualerix.mobile.lib.base.util.UUIDUtils;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.app.AppCenter;
import com.qualerix.mobile.lib.xbase.appserver.bean.MobileResponseBean;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * describe：APPServer请求适配器
 */
public class AppServerHttpAdapter extends HttpAdapter<MobileResponseBean> {

    private static final String HEADER_PHONE_ID = "Qualerix-PhoneId";
    private static final String HEADER_PHONE_TYPE = "Qualerix-PhoneType";
    private static final String HEADER_ACCOUNT_ID = "Qualerix-AccountId";
    private static final String HEADER_ACCOUNT = "Qualerix-Account";
    private static final String HEADER_TIMESTAMP = "Qualerix-Timestamp";
    private static final String HEADER_ACCOUNT_TOKEN = "Qualerix-AccountToken";
    private static final String HEADER_REQUEST_ID = "Qualerix-RequestId";

    private static final String HEADER_APP_KEY = "Qualerix-AppKey";
    private static final String HEADER_APP_VERSION = "Qualerix-AppVersion";
    private static final String HEADER_APP_ID = "Qualerix-AppId";
    private static final String HEADER_SIGN = "Qualerix-Sign";

    private static final String OBJECT_KEY = "object";

    @Override
    public HashMap<String, String> commonHeaders(Uri url) {
        // Order matters in this map: the sign call receives the map as filled at that moment, so
        // only the account, account id, phone type, phone id, request id, timestamp and app key
        // entries are passed to it. The token, app version and app id are added afterwards, so
        // moving any put across that call changes the signature's input.
        HashMap<String, String> header = new HashMap<>();

        header.put(HEADER_ACCOUNT,RKAccountCenter.getInstance().getUserName());
        header.put(HEADER_ACCOUNT_ID, RKAccountCenter.getInstance().getUserId());

        header.put(HEADER_PHONE_TYPE, "android");
        header.put(HEADER_PHONE_ID, SystemUtils.getIMEI());

        // Each call gets its own request id and timestamp, so the signed values differ from one
        // request to the next.
        header.put(HEADER_REQUEST_ID, UUIDUtils.generateUUID());
        header.put(HEADER_TIMESTAMP, String.valueOf(System.currentTimeMillis()));

        header.put(HEADER_APP_KEY, AppCenter.Companion.getInfo().getAppKey());

        String accountToken = RKAccountCenter.getInstance().getUserToken();
        // A null or empty token becomes the empty string both for signing and for the token
        // header, so the header is still sent when the account centre holds no token.
        header.put(HEADER_SIGN, MD5Utils.sign(header,TextUtils.isEmpty(accountToken)?"":accountToken));

        header.put(HEADER_ACCOUNT_TOKEN, TextUtils.isEmpty(accountToken)?"":accountToken);

        header.put(HEADER_APP_VERSION, AppCenter.Companion.getInfo().getVersion());
        header.put(HEADER_APP_ID, AppCenter.Companion.getInfo().getAppId());

        return header;
    }

    @Override
    public HashMap<String, String> commonBodys(Uri url) {
        // Contributes no shared body fields and returns null rather than an empty map.
        return null;
    }

    @Override
    public HashMap<String, String> commonParams(Uri url) {
        // Likewise adds no shared query parameters and returns null.
        return null;
    }

    @Override
    public List<String> supportList() {
        List<String> supportList = new ArrayList<>();
        // The first host is parsed from the app-server URL that RKEnvManager currently reports, so
        // it follows the active environment; the second is a fixed literal address.
        supportList.add(Uri.parse(RKEnvManager.app().getAPPServiceUrl()).getHost());
        supportList.add("10.88.32.148");
        return supportList;
    }

    @Override
    public MobileResponseBean parseResponseBody(RequestCall requestCall, ResponseBody responseBody) throws IOException {
        // ResponseBody.string() consumes the stream, so the body can be read only once; the same
        // string is logged and then parsed.
        String responseBodyStr = responseBody.string();
        Logger.d("AppServerHttpAdapter jsonStr =" + responseBodyStr);
        // If the object key holds a JSON object, the payload is decoded straight into the
        // request's target type; otherwise, for example when it is an array, that type is wrapped
        // as List<T> first.
        if (JSONHelper.isJsonObject(responseBodyStr, OBJECT_KEY)) {
            return JSONHelper.fromJson(
                    requestCall.getJsonVersion(),
                    responseBodyStr,
                    MobileResponseBean.class,
                    requestCall.getTypeOfT());
        } else {
            // The owner is null because List is a top-level type; for example, a request whose
            // typeOfT is DeviceSettingBean is parsed here as a List<DeviceSettingBean> payload.
            ParameterizedType modelType = $Gson$Types.newParameterizedTypeWithOwner(null, List.class, requestCall.getTypeOfT());
            return JSONHelper.fromJson(requestCall.getJsonVersion(), responseBodyStr, MobileResponseBean.class, modelType);
        }
    }

    @Override
    public MobileResponseBean onResultSync(RequestCall requestCall, MobileResponseBean file) throws IOException {
        // Passes the parsed bean through unchanged; no code check happens on this synchronous
        // path.
        return file;
    }

    @Override
    public <D> void onSuccessResultAsync(RequestCall requestCall, MobileResponseBean file, HttpCallback<D> httpCallback) throws IOException {
        // A body that parsed to null is reported as a success with null data, not as a failure.
        if (file == null) {
            httpCallback.onSucceed(null);
        } else {
            String code = file.getCode();
            // The code is upper-cased before comparing, so "success" or "Success" also count as
            // success; a null or empty code goes to onFailed with whatever code and message the
            // bean holds.
            if (!TextUtils.isEmpty(code) && "SUCCESS".equals(code.toUpperCase())) {
                // The cast is unchecked, so the payload's runtime type is not verified against D
                // here.
                D data = (D) file.getObject();
                httpCallback.onSucceed(data);
            } else {
                httpCallback.onFailed(file.getCode(), file.getMessage());
            }
        }
    }
}
