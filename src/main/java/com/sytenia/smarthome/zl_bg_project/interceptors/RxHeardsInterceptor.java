/*
 * Adds a common set of headers to every outgoing OkHttp request and settles one ApiVersion value
 * before passing the request on. A HeaderBean is built from the application instance on each call,
 * and its fields, together with the app key, fill the device and client headers. The request
 * method and body are carried over, so only the header set changes.
 */
package com.sytenia.smarthome.zl_bg_project.interceptors;

import com.brarovel.multichannepackaging.AppInfoConstans;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.belderix.sytenia.aep.living.DemoApplication;

import java.io.IOException;

import library.common.util.LogUtils;
import library.net.retrofit.entity.HeaderBean;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RxHeardsInterceptor implements Interceptor {
    /**
     * Version headers written in "Name: value" form; the values match the versions intercept reads
     * back from the ApiVersion header.
     */
    public static final String APIVERSION_PARAMS_1 = "ApiVersion: 1.0";
    public static final String APIVERSION_PARAMS_2 = "ApiVersion: 2.0";
    public static final String APIVERSION_PARAMS_3 = "ApiVersion: 3.0";

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Built per request, so position, client id and similar values reflect the application
        // state at the moment each call goes out.
        HeaderBean headerBean = new HeaderBean(DemoApplication.getInstance());
        Request request = chain.request();
        //获得Request实例
        String apiVersionStr = request.header("ApiVersion");
        // Logs the header exactly as the caller sent it, which is null when the request named no
        // version.
        LogUtils.i("LoggingInterceptor", " apiVersion : " + apiVersionStr);
        Request.Builder builder = request.newBuilder();
        String apiVersion = "2.0";
        // A missing header becomes "1.0"; a version the request already names, such as "3.0", is
        // kept.
        if (apiVersionStr != null && !"1.0".equals(apiVersionStr)) {
            apiVersion = apiVersionStr;
        } else {
            apiVersion = "1.0";
        }
        // ApiVersion is set, not appended, so the request carries one version. The method and body
        // are copied over unchanged.
        Request request1 = builder.method(request.method(), request.body()).
                addHeader("AppKey", AppInfoConstans.getAPPKEY(DemoApplication.getInstance())).
                addHeader("SignatureVersion", "2.0").
                addHeader("Position", headerBean.getPosition(DemoApplication.getInstance())).
                header("ApiVersion", apiVersion).
                addHeader("PhoneModel", headerBean.phoneModel).
                addHeader("APPVersion", String.valueOf(headerBean.appVersion)).
                addHeader("ClientId", headerBean.clientId).
                addHeader("ClientIdType", headerBean.clientIdyype).
                addHeader("tenantCode", headerBean.tenantCode).build();
        // Logs the final header set, after the version choice and the added headers, so the log
        // shows what is actually sent.
        LogPlusMult.i("RxHeardsInterceptor", "LoggingInterceptor  request.headers() : " + request1.headers().toString());
        // The response from the rest of the chain is returned as is; only the outgoing request is
        // changed.
        return chain.proceed(request1);
    }
}
