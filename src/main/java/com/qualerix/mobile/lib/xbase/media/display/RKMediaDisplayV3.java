/*
 * Sends version 3.0.0 cloud requests for media controls, detail, history, home, list and search
 * data, each POSTed to the request URL and domain carried by the given InternalAppBean. Every
 * request method follows the same path. It returns after logging if the callback is null, reports
 * code "-1" through the callback when the URL, the domain or a required argument is empty, builds
 * a signed JSON body with CloudRequestHelper, then enqueues a POST whose result is handed on to
 * the caller's callback. Only getMediaListData attaches a cache tag, and only popControl turns an
 * empty successful answer into a failure. The single instance keeps no per-request state.
 */
package com.qualerix.mobile.lib.xbase.media.display;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaControlsData;
import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaDetailV3Data;
import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaHomeV3Data;
import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaListV3Data;
import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaSearchV3Data;
import com.qualerix.mobile.lib.xbase.appserver.bean.InternalAppBean;
import com.qualerix.mobile.lib.xbase.cloudservices.CloudRequestHelper;
import com.qualerix.mobile.lib.xbase.httpcache.CacheBaseBean;
import com.qualerix.mobile.lib.xbase.media.callback.ICollectionCallBack;
import com.qualerix.mobile.lib.xbase.media.callback.IGetDetailControlDataCallBack;
import com.qualerix.mobile.lib.xbase.media.callback.IGetMediaDetailDataCallBack;
import com.qualerix.mobile.lib.xbase.media.callback.IGetMediaHomeDataCallBack;
import com.qualerix.mobile.lib.xbase.media.callback.IGetMediaListDataCallBack;
import com.qualerix.mobile.lib.xbase.media.callback.IGetMediaSearchDataCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe : 第三期云端协议的请求和接口支持
 */
public class RKMediaDisplayV3 {

    /**
     * A keyword is accepted only when it is shorter than this. A 79-character keyword passes the
     * check in getMediaSearchData; an 80-character one does not.
     */
    private static final int MAX_SEARCH_LENGTH = 80;

    /**
     * volatile is required by the double-checked locking in getInstance, so a thread that sees a
     * non-null value in the unlocked test also sees a fully built object.
     */
    private static volatile RKMediaDisplayV3 instance;

    private RKMediaDisplayV3() {
    }

    /**
     * The unlocked null test avoids taking the class lock once the instance exists. The second
     * test under the lock keeps two threads that both saw null from each creating an instance.
     */
    public static RKMediaDisplayV3 getInstance() {
        if (instance == null) {
            synchronized (RKMediaDisplayV3.class) {
                if (instance == null) {
                    instance = new RKMediaDisplayV3();
                }
            }
        }
        return instance;
    }


    /**
     * Describe : 获取控件详情
     *
     * @param intent    控件详情的 intent
     * @param groupId   获取控件详情的 id
     * @param callBack
     */
    public void detailControls(String intent, String groupId, InternalAppBean appBean, final IGetDetailControlDataCallBack callBack) {
        // The callback is checked first because it is the only way the later checks can report
        // failure. Without it the method can only log and return.
        if (callBack == null) {
            Logger.e("RKMediaDisplayV3 detailControls callBack is empty");
            return;
        }

        // appBean supplies the endpoint. Its request URL is the POST target and its request domain
        // is written into the signed body, so both must be non-empty before anything is built.
        String url = appBean.getRequestUrl();
        if (TextUtils.isEmpty(url)) {
            Logger.e("RKMediaDisplayV3 detailControls requestUrl is empty");
            callBack.onFailed("-1", "requestUrl is empty");
            return;
        }

        String domain = appBean.getRequestDomain();
        if (TextUtils.isEmpty(domain)) {
            Logger.e("RKMediaDisplayV3 detailControls requestDomain is empty");
            callBack.onFailed("-1", "requestDomain is empty");
            return;
        }

        // groupId and intent are both required here. Each empty value gets its own "-1" message,
        // so the caller can tell which one was missing.
        if (TextUtils.isEmpty(groupId)) {
            Logger.e("RKMediaDisplayV3 detailControls groupId is empty");
            callBack.onFailed("-1", "groupId is empty");
            return;
        }

        if (TextUtils.isEmpty(intent)) {
            Logger.e("RKMediaDisplayV3 detailControls intent is empty");
            callBack.onFailed("-1", "intent is empty");
            return;
        }

        // groupId is sent under the key "id", next to the app's dataType.
        Map<String, Object> params = new HashMap<>();
        params.put("dataType", appBean.getDataType());
        params.put("id", groupId);

        // Every request in this class builds its body in the same order: intent, domain, business
        // params, common params, build(), then sign(). Nothing is added after signing.
        String jsonStr = new CloudRequestHelper.Builder()
                .setIntent(intent)
                .setDomain(domain)
                .setBusinessParams(params)
                .addCommonParams()
                .build()
                .sign()
                .toJsonStr();

        // The version travels as a separate request param beside the JSON body. The response is
        // parsed as MediaControlsData, and success and failure are passed through to the caller
        // unchanged.
        HttpRequest.post()
                .url(url)
                .jsonStr(jsonStr)
                .param("version", "3.0.0")
                .callbackOnUiThread()
                .build()
                .enqueue(MediaControlsData.class, new HttpCallback<MediaControlsData>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        callBack.onFailed(code, msg);
                    }

                    @Override
                    public void onSucceed(MediaControlsData data) {
                        callBack.onSucceed(data);
                    }
                });

    }

    /**
     * Describe : 获取媒体详情
     *
     * @param id         播放列表or播放历史 id
     * @param intent     播放列表or播放历史 intent，默认 detail
     * @param extend     扩展字段
     * @param callBack
     */
    public void getMediaDetailData(String id, String intent, String extend, int startIndex, int endIndex, String order, InternalAppBean appBean, final IGetMediaDetailDataCallBack callBack) {
        // The guards run in the same order as in detailControls: callback, URL, domain, then the
        // index range.
        if (callBack == null) {
            Logger.e("RKMediaDisplayV3 getMediaDetailData callBack is empty");
            return;
        }

        String url = appBean.getRequestUrl();
        if (TextUtils.isEmpty(url)) {
            Logger.e("RKMediaDisplayV3 getMediaDetailData requestUrl is empty");
            callBack.onFailed("-1", "requestUrl is empty");
            return;
        }

        String domain = appBean.getRequestDomain();
        if (TextUtils.isEmpty(domain)) {
            Logger.e("RKMediaDisplayV3 getMediaDetailData requestDomain is empty");
            callBack.onFailed("-1", "requestDomain is empty");
            return;
        }

        // The range must be non-negative and non-decreasing, and equal bounds are allowed. For
        // example, startIndex 0 with endIndex 0 passes, 5 with 3 fails, and -1 with 10 fails.
        if (startIndex < 0 || endIndex < 0 || endIndex < startIndex) {
            Logger.e("RKMediaDisplayV3 getMediaDetailData index is illegal startIndex=" + startIndex + " endIndex=" + endIndex);
            callBack.onFailed("-1", "index is illegal");
            return;
        }

        // id, extend and order are not checked and go into the map as given. The indices are boxed
        // to Integer.
        Map<String, Object> params = new HashMap<>();
        params.put("dataType", appBean.getDataType());
        params.put("startIndex", startIndex);
        params.put("endIndex", endIndex);
        params.put("id", id);
        params.put("extend", extend);
        params.put("order", order);

        // A null or empty intent falls back to "detail", so callers may pass null to get the
        // default.
        String jsonStr = new CloudRequestHelper.Builder()
                .setIntent(TextUtils.isEmpty(intent) ? "detail" : intent)
                .setDomain(domain)
                .setBusinessParams(params)
                .addCommonParams()
                .build()
                .sign()
                .toJsonStr();
        // Logs the full signed body, common params included.
        Logger.d("getMediaDetailData json=" + jsonStr);

        HttpRequest.post()
                .url(url)
                .param("version", "3.0.0")
                .jsonStr(jsonStr)
                .callbackOnUiThread()
                .build()
                .enqueue(MediaDetailV3Data.class, new HttpCallback<MediaDetailV3Data>() {
                    @Override
                    public void onSucceed(MediaDetailV3Data data) {
                        callBack.onSucceed(data);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        // Only the failure path is logged here. Success is passed on without
                        // inspecting the data.
                        Logger.e("RKMediaDisplayV3 getMediaDetailData errorCode=" + code + " errorMsg=" + msg);
                        callBack.onFailed(code, msg);
                    }
                });
    }

    /**
     * Describe ：获取历史播放列表数据
     *
     * @param callBack
     */
    public void getMediaHistoryData(int startIndex, int endIndex, InternalAppBean appBean, final IGetMediaListDataCallBack callBack) {
        if (callBack == null) {
            Logger.e("RKMediaDisplayV3 getMediaHistoryData callBack is empty");
            return;
        }

        String url = appBean.getRequestUrl();
        if (TextUtils.isEmpty(url)) {
            Logger.e("RKMediaDisplayV3 getMediaHistoryData requestUrl is empty");
            callBack.onFailed("-1", "requestUrl is empty");
            return;
        }

        String domain = appBean.getRequestDomain();
        if (TextUtils.isEmpty(domain)) {
            Logger.e("RKMediaDisplayV3 getMediaHistoryData requestDomain is empty");
            callBack.onFailed("-1", "requestDomain is empty");
            return;
        }

        // The intent is fixed to "history", and only the two indices are sent as business params.
        // No dataType is added, unlike the home, detail and search requests.
        String json = new CloudRequestHelper.Builder()
                .setIntent("history")
                .setDomain(domain)
                .addBusinessParam("startIndex", startIndex)
                .addBusinessParam("endIndex", endIndex)
                .addCommonParams()
                .build()
                .sign()
                .toJsonStr();

        // The history response is parsed as MediaListV3Data, the same type the list request uses,
        // so both report through IGetMediaListDataCallBack.
        HttpRequest.post()
                .url(url)
                .param("version", "3.0.0")
                .jsonStr(json)
                .callbackOnUiThread()
                .build()
                .enqueue(MediaListV3Data.class, new HttpCallback<MediaListV3Data>() {
                    @Override
                    public void onSucceed(MediaListV3Data data) {
                        callBack.onSucceed(data);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        Logger.e("RKMediaDisplayV3 getMediaHistoryData errorCode=" + code + " errorMsg=" + msg);
                        callBack.onFailed(code, msg);
                    }
                });
    }

    /**
     * Describe ：获取媒体首页数据
     *
     * @param callBack
     */
    public void getMediaHomeData(InternalAppBean appBean, final IGetMediaHomeDataCallBack callBack) {
        if (callBack == null) {
            Logger.e("RKMediaDisplayV3 getMediaHomeData callBack is empty");
            return;
        }
        String url = appBean.getRequestUrl();
        if (TextUtils.isEmpty(url)) {
            Logger.e("RKMediaDisplayV3 getMediaHomeData requestUrl is empty");
            // Here the failure messages are prefixed with the method name, unlike the other
            // requests, whose messages start with the field name.
            callBack.onFailed("-1", "getMediaHomeData requestUrl is empty");
            return;
        }

        String domain = appBean.getRequestDomain();
        if (TextUtils.isEmpty(domain)) {
            Logger.e("RKMediaDisplayV3 getMediaHomeData requestDomain is empty");
            callBack.onFailed("-1", "getMediaHomeData requestDomain is empty");
            return;
        }

        // Besides the common params, the home request carries only the app's dataType, under the
        // fixed intent "home".
        String json = new CloudRequestHelper.Builder()
                .setIntent("home")
                .setDomain(domain)
                .addBusinessParam("dataType", appBean.getDataType())
                .addCommonParams()
                .build()
                .sign()
                .toJsonStr();

        HttpRequest.post()
                .url(url)
                .param("version", "3.0.0")
                .jsonStr(json)
                .callbackOnUiThread()
                .build()
                .enqueue(MediaHomeV3Data.class, new HttpCallback<MediaHomeV3Data>() {
                    @Override
                    public void onSucceed(MediaHomeV3Data data) {
                        callBack.onSucceed(data);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        Logger.e("RKMediaDisplayV3 getMediaHomeData errorCode=" + code + " errorMsg=" + msg);
                        callBack.onFailed(code, msg);
                    }
                });
    }

    /**
     * Describe : 获取列表数据（ 播放列表，专辑列表 ）
     *
     * @param id         播放列表or播放历史 id
     * @param intent     播放列表or播放历史 intent，默认 list
     * @param extend     扩展字段
     * @param callBack
     */
    public void getMediaListData(String id, String intent, String extend, final int startIndex, final int endIndex, InternalAppBean appBean, final IGetMediaListDataCallBack callBack) {
        if (callBack == null) {
            Logger.e("RKMediaDisplayV3 getMediaListData callBack is empty");
            return;
        }

        String url = appBean.getRequestUrl();
        if (TextUtils.isEmpty(url)) {
            Logger.e("RKMediaDisplayV3 getMediaListData requestUrl is empty");
            callBack.onFailed("-1", "requestUrl is empty");
            return;
        }

        final String domain = appBean.getRequestDomain();
        if (TextUtils.isEmpty(domain)) {
            Logger.e("RKMediaDisplayV3 getMediaListData requestDomain is empty");
            callBack.onFailed("-1", "requestDomain is empty");
            return;
        }

        // A null or empty intent falls back to "list". The id, extend and both indices are sent as
        // given.
        String json = new CloudRequestHelper.Builder()
                .setIntent(TextUtils.isEmpty(intent) ? "list" : intent)
                .setDomain(domain)
                .addBusinessParam("id", id)
                .addBusinessParam("startIndex", startIndex)
                .addBusinessParam("endIndex", endIndex)
                .addBusinessParam("extend", extend)
                .addCommonParams()
                .build()
                .sign()
                .toJsonStr();

        // The cache key repeats the body's intent, domain and business params, but leaves out
        // addCommonParams() and sign() and is rendered with toString(). A param added to the body
        // builder should be added here too, or requests that differ in it will share one key.
        String cacheParam = new CloudRequestHelper.Builder()
                .setIntent(TextUtils.isEmpty(intent) ? "list" : intent)
                .setDomain(domain)
                .addBusinessParam("id", id)
                .addBusinessParam("startIndex", startIndex)
                .addBusinessParam("endIndex", endIndex)
                .addBusinessParam("extend", extend)
                .build()
                .toString();
        // The key is wrapped as a cacheable "media" tag, and its JSON becomes the request tag.
        // This is the only request in the class that carries one.
        String requestTag = new CacheBaseBean.Builder()
                .isCache(true)
                .type("media")
                .params(cacheParam)
                .build()
                .toJsonStr();

        // The request tag is attached before callbackOnUiThread() and build(). Results are parsed
        // as MediaListV3Data and handed on unchanged.
        HttpRequest.post()
                .url(url)
                .param("version", "3.0.0")
                .jsonStr(json)
                .requestTag(requestTag)
                .callbackOnUiThread()
                .build()
                .enqueue(MediaListV3Data.class, new HttpCallback<MediaListV3Data>() {
                    @Override
                    public void onSucceed(MediaListV3Data data) {
                        callBack.onSucceed(data);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        Logger.e("RKMediaDisplayV3 getMediaListData errorCode=" + code + " errorMsg=" + msg);
                        callBack.onFailed(code, msg);
                    }
                });
    }

    /**
     * Describe : 获取搜索结果
     *
     * @param keyWord  关键词
     * @param callBack
     */
    public void getMediaSearchData(String keyWord, InternalAppBean appBean, final IGetMediaSearchDataCallBack callBack) {
        if (callBack == null) {
            Logger.e("RKMediaDisplayV3 getMediaSearchData callBack is empty");
            return;
        }

        String url = appBean.getRequestUrl();
        if (TextUtils.isEmpty(url)) {
            Logger.e("RKMediaDisplayV3 getMediaSearchData requestUrl is empty");
            callBack.onFailed("-1", "requestUrl is empty");
            return;
        }

        String domain = appBean.getRequestDomain();
        if (TextUtils.isEmpty(domain)) {
            Logger.e("RKMediaDisplayV3 getMediaSearchData requestDomain is empty");
            callBack.onFailed("-1", "requestDomain is empty");
            return;
        }

        // Checked after the URL and domain. A null or empty keyword, or one of MAX_SEARCH_LENGTH
        // (80) characters or more, ends the call after logging.
        if (TextUtils.isEmpty(keyWord) || keyWord.length() >= MAX_SEARCH_LENGTH) {
            Logger.e("RKMediaDisplayV3 getMediaSearchData keyWord length illegal ");
            return;
        }

        // The keyword is sent under the lower-case key "keyword", together with dataType, under
        // the fixed intent "search".
        String json = new CloudRequestHelper.Builder()
                .setIntent("search")
                .setDomain(domain)
                .addBusinessParam("dataType", appBean.getDataType())
                .addBusinessParam("keyword", keyWord)
                .addCommonParams()
                .build()
                .sign()
                .toJsonStr();

        // The response is parsed as MediaSearchV3Data and handed to the caller as is, with
        // failures logged first.
        HttpRequest.post()
                .url(url)
                .param("version", "3.0.0")
                .jsonStr(json)
                .callbackOnUiThread()
                .build()
                .enqueue(MediaSearchV3Data.class, new HttpCallback<MediaSearchV3Data>() {
                    @Override
                    public void onSucceed(MediaSearchV3Data data) {
                        callBack.onSucceed(data);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        Logger.e("RKMediaDisplayV3 getMediaSearchData errorCode=" + code + " errorMsg=" + msg);
                        callBack.onFailed(code, msg);
                    }
                });
    }

    /**
     * Describe : 弹出收藏控件
     *
     * @param callBack
     */
    public void popControl(String groupId, String id, String intent, InternalAppBean appBean, final ICollectionCallBack callBack) {
        // The log lines in this method use the name getPopLikeControl rather than popControl.
        if (callBack == null) {
            Logger.e("RKMediaDisplayV3 getPopLikeControl callBack is empty");
            return;
        }

        String url = appBean.getRequestUrl();
        if (TextUtils.isEmpty(url)) {
            Logger.e("RKMediaDisplayV3 getPopLikeControl requestUrl is empty");
            callBack.onFailed("-1", "requestUrl is empty");
            return;
        }

        String domain = appBean.getRequestDomain();
        if (TextUtils.isEmpty(domain)) {
            Logger.e("RKMediaDisplayV3 getPopLikeControl requestDomain is empty");
            callBack.onFailed("-1", "requestDomain is empty");
            return;
        }

        // id and intent are required, and an empty id is reported with the message "mediaItemId is
        // empty". groupId is not checked and goes into the params as given.
        if (TextUtils.isEmpty(id)) {
            Logger.e("RKMediaDisplayV3 getPopLikeControl id is empty");
            callBack.onFailed("-1", "mediaItemId is empty");
            return;
        }

        if (TextUtils.isEmpty(intent)) {
            Logger.e("RKMediaDisplayV3 getPopLikeControl intent is empty");
            callBack.onFailed("-1", "intent is empty");
            return;
        }

        // The item id goes under "id" and groupId under its own key "groupId". In detailControls,
        // by contrast, the group id itself is sent as "id".
        Map<String, Object> params = new HashMap<>();
        params.put("dataType", appBean.getDataType());
        params.put("id", id);
        params.put("groupId", groupId);

        String jsonStr = new CloudRequestHelper.Builder()
                .setIntent(intent)
                .setDomain(domain)
                .setBusinessParams(params)
                .addCommonParams()
                .build()
                .sign()
                .toJsonStr();

        // The response type is MediaControlsData, as in detailControls, but the success path below
        // adds a check on its contents.
        HttpRequest.post()
                .url(url)
                .jsonStr(jsonStr)
                .param("version", "3.0.0")
                .callbackOnUiThread()
                .build()
                .enqueue(MediaControlsData.class, new HttpCallback<MediaControlsData>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        callBack.onFailed(code, msg);
                    }

                    @Override
                    public void onSucceed(MediaControlsData data) {
                        // A successful answer whose controls collection is empty is reported as
                        // failure "-1" with the message "controls empty". callBack.onSucceed
                        // therefore only sees data with at least one control.
                        if (CollectionUtils.isEmpty(data.getControls())) {
                            callBack.onFailed("-1", "controls empty");
                            return;
                        }
                        callBack.onSucceed(data);
                    }
                });
    }
}
