/*
 * Sends the signed cloud requests for the "all-in" home data and for the "more" list, POSTing both
 * to the all-in URL with version 3.0.0 and a configVersion of 3.0.0. getAllInHomeData also
 * attaches a cacheable request tag, built from an unsigned, device-keyed copy of its parameters,
 * and passes the caller's callback straight to the transport. getMoreMediaList wraps its callback
 * so that an empty list reaches the caller as a failure. Both requests go through one lazily
 * created instance that keeps no request state.
 */
package com.qualerix.mobile.lib.xbase.media.display;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaAllInHomeData;
import com.qualerix.mobile.lib.xbase.appserver.bean.InternalAppBean;
import com.qualerix.mobile.lib.xbase.cloudservices.CloudRequestHelper;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.lib.xbase.httpcache.CacheBaseBean;
import com.qualerix.mobile.lib.xbase.media.callback.IGetMoreMediaCallBack;

import java.util.List;

/**
 * Describe : All In Home ( 首页全部 ) 相关接口
 */
public class RKMediaAllInHelper {

    /**
     * volatile is needed by the double-checked locking in getInstance, so a thread that reads a
     * non-null reference without the lock also sees a fully constructed object.
     */
    private static volatile RKMediaAllInHelper instance;

    private RKMediaAllInHelper() {
    }

    /**
     * The outer null test skips the lock once the instance exists. The inner test, made under the
     * class lock, stops two threads that both saw null from each creating an instance.
     */
    public static RKMediaAllInHelper getInstance() {
        if (instance == null) {
            synchronized (RKMediaAllInHelper.class) {
                if (instance == null) {
                    instance = new RKMediaAllInHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Describe : 获取首页“全部”内的数据
     *
     * @param intent   请求的 intent
     * @param callback
     */
    public void getAllInHomeData(String intent, final HttpCallback<MediaAllInHomeData> callback) {
        // The body carries the caller's intent, configVersion 3.0.0 and the common params. sign()
        // is applied only after build(), when all params are in place.
        String requestStr = new CloudRequestHelper.Builder()
                .setIntent(intent)
                .addCommonParams()
                .addBusinessParam("configVersion", "3.0.0")
                .build()
                .sign()
                .toJsonStr();

        Logger.d("RKMediaAllInHelper getAllInHomeData requestJson=" + requestStr);

        // The cache key comes from a second builder. It fixes the intent to "allIn", uses the
        // current device id instead of addCommonParams(), is never signed and is rendered with
        // toString(). The key therefore depends on the device id, not on the intent passed in.
        String cacheParam = new CloudRequestHelper.Builder()
                .setIntent("allIn")
                .setDeviceId(RKDeviceCenter.getInstance().getCurrentDeviceId())
                .addBusinessParam("configVersion", "3.0.0")
                .build()
                .toString();
        // Marks the request as cacheable under type "media", with the unsigned key above as its
        // params. The tag goes onto the POST below.
        String requestTag = new CacheBaseBean.Builder()
                .isCache(true)
                .type("media")
                .params(cacheParam)
                .build().toJsonStr();

        // The caller's callback goes to enqueue unwrapped, so it receives either the parsed
        // MediaAllInHomeData or the transport's failure code and message directly.
        HttpRequest.post()
                .url(RKEnvManager.app().getAllInUrl())
                .param("version", "3.0.0")
                .jsonStr(requestStr)
                .requestTag(requestTag)
                .callbackOnUiThread()
                .build()
                .enqueue(MediaAllInHomeData.class, callback);
    }

    /**
     * Describe : 获取更多列表
     *
     * @param callBack
     */
    public void getMoreMediaList(final IGetMoreMediaCallBack callBack) {
        // Uses the fixed intent "confMore" and the same all-in URL, but attaches no cache tag.
        String requestStr = new CloudRequestHelper.Builder()
                .setIntent("confMore")
                .addCommonParams()
                .addBusinessParam("configVersion", "3.0.0")
                .build()
                .sign()
                .toJsonStr();

        Logger.d("RKMediaAllInHelper getMoreMediaList requestJson=" + requestStr);

        HttpRequest.post()
                .url(RKEnvManager.app().getAllInUrl())
                .param("version", "3.0.0")
                .jsonStr(requestStr)
                .callbackOnUiThread()
                .build()
                .enqueue(InternalAppBean.class, new HttpCallback<List<InternalAppBean>>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        callBack.onFailed(code, msg);
                    }

                    @Override
                    public void onSucceed(List<InternalAppBean> data) {
                        // An empty result list is reported as failure "-1", so callBack.onSucceed
                        // only ever receives a non-empty list.
                        if (CollectionUtils.isEmpty(data)) {
                            callBack.onFailed("-1", "get more list empty");
                            return;
                        }
                        callBack.onSucceed(data);
                    }
                });
    }
}
