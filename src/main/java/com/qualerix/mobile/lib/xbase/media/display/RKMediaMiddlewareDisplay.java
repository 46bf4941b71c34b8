/*
 * Fetches media-middleware display data (home, list and detail pages for a skill) and the list of
 * supported skills from cloud HTTP endpoints, and reports each result through a typed callback.
 * Home, list and detail requests build a signed JSON body through generateRequestStr and post it
 * to MEDIA_DISPLAY. The reply is a MediaWareResponse whose inner string is parsed again into the
 * matching bean. The skill list goes to a separate endpoint with an unsigned body and is parsed in
 * one step. Callers get onSucceed only when the parsed bean reports success and carries non-null
 * data; other outcomes reach onFailed, with "-1" for locally detected problems and the transport's
 * own code for HTTP failures. requestListIntentByLinkUrl only chooses an intent from a link and
 * then delegates to requestListIntent; apart from the singleton reference the class holds no
 * state.
 */
package com.qualerix.mobile.lib.xbase.media.display;

import android.net.Uri;
import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.media.middleware.MediaWareDetailData;
import com.qualerix.mobile.lib.entity.bean.media.middleware.MediaWareHomeData;
import com.qualerix.mobile.lib.entity.bean.media.middleware.MediaWareListData;
import com.qualerix.mobile.lib.entity.bean.media.middleware.MediaWareResponse;
import com.qualerix.mobile.lib.entity.bean.media.middleware.MediaWareSkillListData;
import com.qualerix.mobile.lib.xbase.cloudservices.CloudRequestHelper;
import com.qualerix.mobile.lib.xbase.httpgw.HttpGWConstants;
import com.qualerix.mobile.lib.xbase.media.callback.IGetMediaHomeDataCallBack;
import com.qualerix.mobile.lib.xbase.media.callback.IGetMediaListDataCallBack;
import com.qualerix.mobile.lib.xbase.media.callback.IGetMediaWareDetailDataCallBack;
import com.qualerix.mobile.lib.xbase.media.callback.IMediaWareSkillListCallback;

import java.util.HashMap;

public class RKMediaMiddlewareDisplay {

    /**
     * volatile makes a thread that reads a non-null reference also see the fully constructed
     * object, which the double-checked locking in getInstance relies on.
     */
    private static volatile RKMediaMiddlewareDisplay instance = null;

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both passed the outer check from each creating an instance.
     */
    public static RKMediaMiddlewareDisplay getInstance() {
        if (instance == null) {
            synchronized (RKMediaMiddlewareDisplay.class) {
                if (instance == null) {
                    instance = new RKMediaMiddlewareDisplay();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private RKMediaMiddlewareDisplay() {
    }

    /**
     * Builds the body shared by the detail, home and list requests: a fixed domain, the caller's
     * skill and intent, the business params (null for home) and the common media-ware params.
     * sign() runs on the built request before toJsonStr(), so the returned string carries the
     * signature, and every parameter has to be set before build().
     */
    private String generateRequestStr(String skillId, HashMap<String, Object> businessParams, String intent) {
        return new CloudRequestHelper.Builder()
                .setDomain("com.qualerix.cas.ximalaya")
                .setSkillId(skillId)
                .setIntent(intent)
                .setBusinessParams(businessParams)
                .addMediaWareCommonParams()
                .build()
                .sign()
                .toJsonStr();
    }

    /**
     * 获取组件详情数据
     *
     * @param skillId    SkillId
     * @param id         专辑id
     * @param startIndex 开始位置（从0开始）
     * @param endIndex   结束位置
     * @param order      排序（升序、降序等）
     * @param extend     是否从上次播放的位置继续播放（"1":继续播放、“0”从0:00开始播放）
     * @param callback   请求回调
     */
    public void requestDetailIntent(String skillId, String id, int startIndex, int endIndex, String order, String extend,
                                    final IGetMediaWareDetailDataCallBack callback) {
        // Rejects negative or reversed ranges before any network call. For example, 5..5 passes,
        // while 3..2 or -1..4 fails at once with "-1". Here the callback may be null.
        if (startIndex < 0 || endIndex < 0 || endIndex < startIndex) {
            Logger.e("RKMediaDisplayV3 getMediaDetailData index is illegal startIndex=" + startIndex + " endIndex=" + endIndex);
            if (callback != null) {
                callback.onFailed("-1", "index is illegal");
            }
            return;
        }
        // These keys are the business fields sent to the server. id, extend and order go in as
        // given, null included.
        HashMap<String, Object> businessParams = new HashMap<String, Object>();
        businessParams.put("startIndex", startIndex);
        businessParams.put("endIndex", endIndex);
        businessParams.put("id", id);
        businessParams.put("extend", extend);
        businessParams.put("order", order);
        // Only this request adds the version query parameter and asks for callbacks on the UI
        // thread. The other requests in this class do not call callbackOnUiThread, so their
        // callbacks run wherever HttpRequest delivers by default.
        HttpRequest.post()
                .url(HttpGWConstants.Media_Middleware_Api.MEDIA_DISPLAY)
                .param("version", "3.0.0")
                .jsonStr(generateRequestStr(skillId, businessParams, "detail"))
                .callbackOnUiThread()
                .build()
                .enqueue(MediaWareResponse.class, new HttpCallback<MediaWareResponse>() {
                    @Override
                    public void onSucceed(MediaWareResponse response) {
                        // A transport-level success whose inner response string is null or empty
                        // is still reported as a failure.
                        if (response == null || TextUtils.isEmpty(response.getResponse())) {
                            if (callback != null) {
                                callback.onFailed("-1", "response is empty");
                            }
                            return;
                        }

                        // The inner response is itself a JSON string, so it is parsed a second
                        // time into the detail bean. The result is null-checked next.
                        MediaWareDetailData mediaWareDetailData = JSONHelper.fromJson(response.getResponse(), MediaWareDetailData.class);
                        // onSucceed needs all three: a parsed bean, its success flag, and a
                        // non-null payload. Anything else collapses into one "-1" failure.
                        if (mediaWareDetailData != null && mediaWareDetailData.isSuccess() && mediaWareDetailData.getData() != null) {
                            if (callback != null) {
                                callback.onSucceed(mediaWareDetailData.getData());
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailed("-1", "mediaWareDetailData is empty or failed");
                            }
                        }
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        // HTTP failures keep the transport's error code and message, unlike the
                        // locally generated "-1" failures above.
                        Logger.e("RKMediaDisplayV3 getMediaDetailData errorCode=" + errorCode + " errorMsg=" + errorMsg);
                        if (callback != null) {
                            callback.onFailed(errorCode, errorMsg);
                        }
                    }
                });

    }

    /**
     * 获取组件 首页数据
     *
     * @param skillId  SkillId
     * @param callback 请求回调
     */
    public void requestHomeIntent(String skillId, final IGetMediaHomeDataCallBack callback) {
        // A null or empty skillId ends the call at once. The callback is invoked directly on this
        // path, so callers pass a non-null one.
        if (TextUtils.isEmpty(skillId)) {
            callback.onFailed("-1", "skillId or id is empty");
            return;
        }

        // The home request sends no business params; the "home" intent alone selects the data.
        HttpRequest.post().url(HttpGWConstants.Media_Middleware_Api.MEDIA_DISPLAY)
                .jsonStr(generateRequestStr(skillId, null, "home"))
                .build()
                .enqueue(MediaWareResponse.class, new HttpCallback<MediaWareResponse>() {
                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        Logger.d("requestHomeIntent failed, errorCode = "
                                + errorCode + ", errorMsg = " + errorMsg);
                        if (callback != null) {
                            callback.onFailed(errorCode, errorMsg);
                        }
                    }

                    @Override
                    public void onSucceed(MediaWareResponse response) {
                        if (response == null || TextUtils.isEmpty(response.getResponse())) {
                            if (callback != null) {
                                callback.onFailed("-1", "response is empty");
                            }
                            return;
                        }

                        // Logs the whole response wrapper, and only after the emptiness check has
                        // passed.
                        Logger.d("requestHomeIntent success, response data = " + response);

                        MediaWareHomeData mediaWareHomeData = JSONHelper.fromJson(response.getResponse(), MediaWareHomeData.class);

                        // Uses the same success rule as the detail request: a parsed bean, its
                        // success flag, and non-null data.
                        if (mediaWareHomeData != null && mediaWareHomeData.isSuccess() && mediaWareHomeData.getData() != null) {
                            if (callback != null) {
                                callback.onSucceed(mediaWareHomeData.getData());
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailed("-1", "homeData is empty or failed");
                            }
                        }
                    }
                });
    }

    /**
     * 获取Media组件list数据（分页接口）
     *
     * @param skillId  SkillId
     * @param id       ID
     * @param intent   有意图时传意图，没有时传则为 list
     * @param callback 请求回调
     */
    public void requestListIntent(String skillId, String id, String intent, int startIndex, int endIndex, String extend, final IGetMediaListDataCallBack callback) {
        // Both skillId and id are required, and each empty value gives its own message. The
        // callback is invoked directly on these early returns.
        if (TextUtils.isEmpty(skillId)) {
            callback.onFailed("-1", "skillId is empty");
            return;
        }
        if (TextUtils.isEmpty(id)) {
            callback.onFailed("-1", "groupId is empty");
            return;
        }
        // A null or empty intent falls back to "list". For example, "" becomes "list", while
        // "more" is sent unchanged.
        String requestIntent = intent;
        if (TextUtils.isEmpty(intent)) {
            requestIntent = "list";
        }

        // Unlike the detail request there is no order key, and the indices go to the server as
        // passed.
        HashMap<String, Object> businessParams = new HashMap<String, Object>();
        businessParams.put("id", id);
        businessParams.put("startIndex", startIndex);
        businessParams.put("endIndex", endIndex);
        businessParams.put("extend", extend);

        HttpRequest.post().url(HttpGWConstants.Media_Middleware_Api.MEDIA_DISPLAY)
                .jsonStr(generateRequestStr(skillId, businessParams, requestIntent))
                .build()
                .enqueue(MediaWareResponse.class, new HttpCallback<MediaWareResponse>() {
                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        Logger.d("requestListIntent failed, errorCode = "
                                + errorCode + ", errorMsg = " + errorMsg);
                        if (callback != null) {
                            callback.onFailed(errorCode, errorMsg);
                        }
                    }

                    @Override
                    public void onSucceed(MediaWareResponse response) {
                        // Logged before the null check, so a null response shows up in the log as
                        // "null".
                        Logger.d("requestListIntent success, response data = " + response);

                        if (response == null || TextUtils.isEmpty(response.getResponse())) {
                            if (callback != null) {
                                callback.onFailed("-1", "response is empty");
                            }
                            return;
                        }

                        // The inner JSON string is parsed again, this time into the list bean.
                        MediaWareListData mediaWareListData = JSONHelper.fromJson(response.getResponse(), MediaWareListData.class);

                        // Success needs a parsed bean, its success flag and non-null data;
                        // otherwise the caller gets "-1".
                        if (mediaWareListData != null && mediaWareListData.isSuccess() && mediaWareListData.getData() != null) {
                            if (callback != null) {
                                callback.onSucceed(mediaWareListData.getData());
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailed("-1", "listData is empty or failed");
                            }
                        }
                    }
                });

    }

    /**
     * 根据二级页面跳转url 获取组件list数据（分页接口）
     *
     * @param skillId    SkillId
     * @param id         ID
     * @param linkurl    由nlp返回的 secondLink
     * @param startIndex 起始index
     * @param endIndex   结束位置
     * @param extend     是否继续播放
     * @param callback   请求回调
     */
    public void requestListIntentByLinkUrl(String skillId, String id, String linkurl, int startIndex, int endIndex, String extend, final IGetMediaListDataCallBack callback) {
        // Repeats the skillId and id checks so their failure messages come back before any link
        // parsing. An empty linkurl falls straight through to the "list" intent.
        if (TextUtils.isEmpty(skillId)) {
            callback.onFailed("-1", "skillId is empty");
        } else if (TextUtils.isEmpty(id)) {
            callback.onFailed("-1", "groupId is empty");
        } else if (TextUtils.isEmpty(linkurl)) {
            requestListIntent(skillId, id, "list", startIndex, endIndex, extend, callback);
        } else {
            Uri uri = Uri.parse(linkurl);
            String intent = uri.getQueryParameter("intent");
            if (TextUtils.isEmpty(intent)) {
                requestListIntent(skillId, id, "list", startIndex, endIndex, extend, callback);
            } else {
                requestListIntent(skillId, id, intent, startIndex, endIndex, extend, callback);
            }
        }
    }

    /**
     * 获取组件能力支持的组件列表
     *
     * @param callback 请求回调
     */
    public void requestSkillListIntent(final IMediaWareSkillListCallback callback) {
        // Not built through generateRequestStr. The body has no domain or skillId, uses
        // addMediaMiddleParams instead of the common media-ware params, and is not signed.
        String requestStr = new CloudRequestHelper.Builder()
                .setIntent("resource")
                .addMediaMiddleParams()
                .build().toJsonStr();


        // Posts to the GET_SKILL endpoint and parses the reply straight into
        // MediaWareSkillListData, with no inner response string.
        HttpRequest.post().url(HttpGWConstants.Media_Middleware_Api.GET_SKILL)
                .jsonStr(requestStr)
                .build()
                .enqueue(MediaWareSkillListData.class, new HttpCallback<MediaWareSkillListData>() {
                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        Logger.d("requestHomeIntent failed, errorCode = "
                                + errorCode + ", errorMsg = " + errorMsg);
                        if (callback != null) {
                            callback.onFailed(errorCode, errorMsg);
                        }
                    }

                    @Override
                    public void onSucceed(MediaWareSkillListData mediaWareSkillListData) {
                        // Valid only when a status object exists, its code matches "OK" regardless
                        // of case (so "ok" passes), and skill info is present.
                        if (mediaWareSkillListData == null || mediaWareSkillListData.getStatusResponse() == null
                                || !"OK".equals(mediaWareSkillListData.getStatusResponse().getCode().toUpperCase())
                                || mediaWareSkillListData.getSkillInfo() == null) {
                            if (callback != null) {
                                callback.onFailed("-1", "response data is invalid or failed");
                            }
                            return;
                        }

                        Logger.d("requestHomeIntent success, response data = " + mediaWareSkillListData);
                        // Hands over only the skill info part of the reply, not the status
                        // wrapper.
                        if (callback != null) {
                            callback.onSucceed(mediaWareSkillListData.getSkillInfo());
                        }
                    }
                });
    }
}
