/*
 * Requests an app's media membership data from its configured server and passes the parsed result
 * to a caller's callback. getMediaAuthData checks the bean's URL and domain, builds a signed JSON
 * body through CloudRequestHelper, posts it, and relays the HTTP outcome to the callback on the UI
 * thread.
 */
package com.qualerix.mobile.lib.xbase.media.helper;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaAuthData;
import com.qualerix.mobile.lib.xbase.appserver.bean.InternalAppBean;
import com.qualerix.mobile.lib.xbase.cloudservices.CloudRequestHelper;
import com.qualerix.mobile.lib.xbase.media.callback.IGetMediaAuthDataCallBack;

/**
 * 获取乐听开通帮助类
 */
public class RKMediaAuthHelper {

    public RKMediaAuthHelper() {

    }

    /**
     * Without a callback there is nobody to notify, so the call only logs and returns. An empty
     * URL or domain is reported through onFailed with code "-1" before any request is sent.
     */
    public void getMediaAuthData(InternalAppBean bean, final IGetMediaAuthDataCallBack callBack) {
        if (callBack == null) {
            Logger.e("RKMediaAuthHelper getMediaAuthData callBack is empty");
            return;
        }
        String url = bean.getRequestUrl();
        if (TextUtils.isEmpty(url)) {
            Logger.e("RKMediaAuthHelper getMediaAuthData requestUrl is empty");
            callBack.onFailed("-1", "requestUrl is empty");
            return;
        }
        String domain = bean.getRequestDomain();
        if (TextUtils.isEmpty(domain)) {
            Logger.e("RKMediaAuthHelper getMediaAuthData requestDomain is empty");
            callBack.onFailed("-1", "requestDomain is empty");
            return;
        }
        // Intent, domain and common parameters are set before build, and sign runs on the built
        // request so the signature covers them; the result is serialized to a JSON string for the
        // POST body.
        String request = new CloudRequestHelper.Builder()
                .setIntent("vip_info")
                .setDomain(domain)
                .addCommonParams()
                .build()
                .sign()
                .toJsonStr();
        ((PostRequest) HttpRequest.post()
                .url(url))
                .jsonStr(request)
                .param("version", "3.0.0")
                .callbackOnUiThread()
                .build()
                .enqueue(MediaAuthData.class, new HttpCallback<MediaAuthData>() {
                    // Failure codes and messages from the HTTP layer reach the caller unchanged.
                    @Override
                    public void onFailed(String s, String s1) {
                        callBack.onFailed(s, s1);
                    }

                    @Override
                    public void onSucceed(MediaAuthData mediaAuthData) {
                        Logger.d("RKMediaAuthHelper get MediaAuthData success : " + mediaAuthData.toString());
                        callBack.onSucceed(mediaAuthData);

                    }
                });
    }
}
