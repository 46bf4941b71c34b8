/*
 * Sends playback-control and play-info requests to cloud media services as signed JSON POSTs and
 * reports the results back to the app. Most actions turn their arguments into a business-parameter
 * map. generateRequestStr then wraps that map with an intent name and domain through
 * CloudRequestHelper, and the result is posted to the given URL with version 3.0.0. Like, dislike
 * and loop responses become EventMediaV3 objects posted on the default EventBus, while pause,
 * resume and stop pass their result to an optional IControlCallBack. Play, next and previous hand
 * the caller's HttpCallback to the HTTP layer on the UI thread. getPlayInfo fans out one
 * playing_info request per configured media app, and each reply is mapped to an event and posted
 * on the EventBus.
 */
package com.qualerix.mobile.lib.xbase.media.control;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.media.cloud.MediaItem;
import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaControlsData;
import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaSeekToData;
import com.qualerix.mobile.lib.entity.bean.media.cloud.MediaExtendInfo;
import com.qualerix.mobile.lib.entity.bean.media.cloud.template.MediaEventTemplate;
import com.qualerix.mobile.lib.entity.bean.remotechannel.RCBaseBean;
import com.qualerix.mobile.lib.entity.event.media.EventMediaV3;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.appserver.RKAppServerManager;
import com.qualerix.mobile.lib.xbase.appserver.bean.InternalAppBean;
import com.qualerix.mobile.lib.xbase.cloudservices.CloudRequestHelper;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;
import com.qualerix.mobile.lib.xbase.media.RKMediaUtil;
import com.qualerix.mobile.lib.xbase.media.callback.IControlCallBack;
import com.qualerix.mobile.lib.xbase.media.callback.ISeekToCallback;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * RK云业务控制
 */
public class RKMediaCloudControl {

    /**
     * Volatile so that a thread reading a non-null reference without the lock in getInstance sees
     * a fully constructed object.
     */
    private static volatile RKMediaCloudControl instance;

    /**
     * Private, so the only way to obtain an instance is getInstance.
     */
    private RKMediaCloudControl() {

    }

    /**
     * Double-checked locking: the outer null check skips the lock once the instance exists, and
     * the inner check under the lock stops two racing threads from each constructing one.
     */
    public static RKMediaCloudControl getInstance() {
        if (null == instance) {
            synchronized (RKMediaCloudControl.class) {
                if (null == instance) {
                    instance = new RKMediaCloudControl();
                }
            }
        }
        return instance;
    }

    /**
     * Puts only the non-empty id and extend values into the map, so an item with neither yields an
     * empty map rather than null; used by like and cancelLike.
     */
    private HashMap<String,Object> buildMediaItemParam(MediaItem mediaItem){
        HashMap<String, Object> param = new HashMap<>();
        String id = mediaItem.getId();
        if (!TextUtils.isEmpty(id)) {
            param.put("id", id);
        }
        String extend = mediaItem.getExtend();
        if (!TextUtils.isEmpty(extend)) {
            param.put("extend", extend);
        }
        return param;

    }
    /**
     * Builds the dislike parameters from the item's id plus third-party id and source parsed out
     * of its extend JSON. It returns null when the item is null or all three values are empty.
     */
    private HashMap<String,Object> buildTrackParam(MediaItem mediaItem){
        if (mediaItem == null){
            return null;
        }

        String trackId = mediaItem.getId();
        String extend = mediaItem.getExtend();
        // Defaults to empty so a missing or unparsable extend leaves these fields out of the map
        // instead of failing.
        String thirdPartyId = "";
        String thirdPartySrc = "";
        if (!TextUtils.isEmpty(extend)){
            // If the parse returns null, both third-party values stay empty and only trackId can
            // make it into the map.
            MediaExtendInfo extendInfo = JSONHelper.fromJson(extend, MediaExtendInfo.class);
            if (extendInfo != null){
                thirdPartyId = extendInfo.getThirdPartyId();
                thirdPartySrc = extendInfo.getThirdPartySrc();
            }
        }
        // One non-empty value is enough to pass. For example, an empty id whose extend yields only
        // a third-party source gives a map holding just thirdPartySrc.
        if (TextUtils.isEmpty(trackId) &&TextUtils.isEmpty(thirdPartyId) && TextUtils.isEmpty(thirdPartySrc) ){
                Logger.d("checkTrackParam  trackId or thirdPartyId  or thirdPartySrc is null do nothing");
                return null;
        }
        //检查通过后的setting参数
        HashMap<String, Object> param = new HashMap<>();
        if (!TextUtils.isEmpty(trackId)) {
            param.put("trackId", trackId);
        }
        if (!TextUtils.isEmpty(thirdPartyId)) {
            param.put("thirdPartyId", thirdPartyId);
        }
        if (!TextUtils.isEmpty(thirdPartySrc)) {
            param.put("thirdPartySrc", thirdPartySrc);
        }
        return param;
    }

    /**
     * Sends a signed request and, on success, turns the MediaControlsData reply into an
     * EventMediaV3 carrying its from, to, appId and event fields. The caller never gets a direct
     * result; listeners learn of it through the EventBus.
     */
    private void haveEventCallBackV3(final String requestUrl, final String requestDomain, final String nlp, MediaItem mediaItem, HashMap<String, Object> params) {
        String jsonStr = generateRequestStr(requestUrl, requestDomain, nlp, params);

        HttpRequest.post()
                .url(requestUrl)
                .param("version", "3.0.0")
                .jsonStr(jsonStr)
                .build()
                .enqueue(MediaControlsData.class, new HttpCallback<MediaControlsData>() {
                    @Override
                    public void onSucceed(MediaControlsData mediaControlsData) {
                        // Stays null for loop and cancelLoop, which pass no item, so their events
                        // carry no template.
                        MediaEventTemplate  mediaEventTemplate = null;
                        if (mediaItem != null){
                            mediaEventTemplate = new MediaEventTemplate.Builder().mediaItem(mediaItem).build();
                        }
                        EventMediaV3 eventMediaV3 = new EventMediaV3.Builder()
                                .from(mediaControlsData.getFrom())
                                .to(mediaControlsData.getTo())
                                .template(mediaEventTemplate)
                                .appid(mediaControlsData.getAppId())
                                .event(mediaControlsData.getEvent())
                                .version("3.0.0")
                                .build();
                        Logger.d("start post event =" + eventMediaV3.toString());
                        EventBus.getDefault().post(eventMediaV3);
                    }

                    // Failures are dropped without logging, so a failed like, dislike or loop
                    // produces no event at all.
                    @Override
                    public void onFailed(String errorCode, String errorMsg) {

                    }
                });

    }

    /**
     * Fire-and-forget form of request: with a null callback the outcome is only logged.
     */
    private void noEventRequest(final String requestUrl, final String requestDomain, final String nlp, HashMap<String, Object> params) {
        request(requestUrl, requestDomain, nlp, params, null);
    }

    /**
     * Returns an empty string and logs when the URL or domain is empty; otherwise it yields the
     * signed JSON body for the given intent and parameters.
     */
    private String generateRequestStr(final String requestUrl, final String requestDomain, final String nlp, HashMap<String,Object> params){
        if (TextUtils.isEmpty(requestUrl)) {
            Logger.e(nlp + "do request requestUrl empty");
            return "";
        }
        if (TextUtils.isEmpty(requestDomain)) {
            Logger.e(nlp + "do request requestDomain is empty");
            return "";
        }
        CloudRequestHelper.Builder builder = new CloudRequestHelper.Builder().setIntent(nlp).setDomain(requestDomain).setBusinessParams(params);
        // Common parameters are added on the builder before build, and sign runs on the built
        // helper before toJsonStr, so the serialized body is produced after signing.
        builder.addCommonParams();
        CloudRequestHelper cloudRequestHelper = builder.build();
        cloudRequestHelper.sign();
        return cloudRequestHelper.toJsonStr();
    }

    /**
     * Shared path for pause, resume and stop. It logs both outcomes and forwards the RCBaseBean or
     * error code and message to responseCallBack only when one is supplied.
     */
    private void request(final String requestUrl, final String requestDomain, final String nlp, HashMap<String, Object> params,
                         final IControlCallBack responseCallBack) {
        String jsonStr = generateRequestStr(requestUrl,requestDomain,nlp,params);
        HttpRequest.post().url(requestUrl).jsonStr(jsonStr).param("version", "3.0.0").build().
                enqueue(RCBaseBean.class, new HttpCallback<RCBaseBean>() {
                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        Logger.e(nlp + " requestFailed, ErrorCode: " + errorCode + " ;errorMsg: " + errorMsg);
                        if (responseCallBack != null) {
                            responseCallBack.onFailed(errorCode, errorMsg);
                        }

                    }

                    @Override
                    public void onSucceed(RCBaseBean rcBaseBean) {
                        Logger.d(nlp + "request is success ");
                        if (responseCallBack != null) {
                            responseCallBack.onSucceed(rcBaseBean);
                        }
                    }
                });

    }

    /**
     * 获取最近一次播放信息
     */
    void getPlayInfo() {
        // User id and current device id are only checked as preconditions here; neither is added
        // to the request, and either being empty stops all per-app requests.
        Logger.i("RkCloudHelper  getPlayInfo is called ..");
        String userId = RKAccountCenter.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)){
            Logger.e("RkCloudHelper  getPlayInfo userId is empty ");
            return;
        }
        String currentDeviceId = RKDeviceCenter.getInstance().getCurrentDeviceId();
        if (TextUtils.isEmpty(currentDeviceId)){
            Logger.e("RkCloudHelper  getPlayInfo currentDeviceId is empty ");
            return;
        }
        List<InternalAppBean> mediaList = RKAppServerManager.appConfig().getMediaList();
        if (CollectionUtils.isEmpty(mediaList)) {
            Logger.e("RkCloudHelper getPlayInfo mediaList is empty do nothing");
            return;
        }
        // Each app is handled on its own, so an app with a missing URL, domain or cloud app id is
        // skipped without stopping the rest.
        for (InternalAppBean appBean : mediaList) {
            getPlayInfoByAppId(appBean);
        }
    }

    /**
     * Validates one media app's URL, domain and cloud app id, then sends a playing_info request
     * with common parameters only. Any empty value makes it return without sending.
     */
    void getPlayInfoByAppId(InternalAppBean cloudApp) {
        if (cloudApp == null) {
            return;
        }
        String requestUrl = cloudApp.getRequestUrl();
        if (TextUtils.isEmpty(requestUrl)) {
            Logger.e("cloudApp getPlayInfo requestUrl is empty continue");
            return;
        }

        String requestDomain = cloudApp.getRequestDomain();
        if (TextUtils.isEmpty(requestDomain)) {
            Logger.e("cloudApp getPlayInfo requestDomain is empty continue");
            return;
        }

        if (TextUtils.isEmpty(cloudApp.getCloudAppId())) {
            Logger.w("RKMediaCloudControl getPlayInfoByAppId cloudAppId is null");
            return;
        }
        // Builds the body directly instead of through generateRequestStr, since there are no
        // business parameters to attach.
        CloudRequestHelper.Builder builder = new CloudRequestHelper.Builder().setIntent("playing_info").
                setDomain(requestDomain);
        builder.addCommonParams();
        CloudRequestHelper cloudRequestHelper = builder.build();
        cloudRequestHelper.sign();
        String requestStr = cloudRequestHelper.toJsonStr();
        // The cloud app id travels separately from the body so the reply can be tied to the app it
        // came from.
        sendPlayInfoRequestV3(cloudApp.getCloudAppId(), requestUrl, requestStr);

    }

    /**
     * Posts the prepared body and expects a MediaEventTemplate reply. A null reply or a failed
     * mapping ends quietly after logging, and nothing reaches the EventBus.
     */
    private void sendPlayInfoRequestV3(final String cloudAppId, final String requestUrl, final String requestStr) {
        HttpRequest.post()
                .url(requestUrl)
                .param("version", "3.0.0")
                .jsonStr(requestStr)
                .build()
                .enqueue(MediaEventTemplate.class, new HttpCallback<MediaEventTemplate>() {
                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        Logger.e("sendPlayInfoRequestV3, errorCode: " + errorCode + " ;errorMsg: " + errorMsg);
                    }

                    @Override
                    public void onSucceed(MediaEventTemplate mediaEventTemplate) {
                        if (mediaEventTemplate == null) {
                            return;
                        }
                        Logger.d("sendPlayInfoRequestV3  success" + mediaEventTemplate.toString());
                        // RKMediaUtil turns the template and cloud app id into the event; a null
                        // result means mapping failed.
                        EventMediaV3 eventPlayInfo = RKMediaUtil.mappingPlayInfoData2Event(mediaEventTemplate, cloudAppId);
                        if (eventPlayInfo == null) {
                            Logger.e("sendPlayInfoRequestV3 mapping failed ");
                            return;
                        }
                        EventBus.getDefault().post(eventPlayInfo);

                    }
                });
    }

    /**
     * 取消喜欢
     */
    public void cancelLike(String requestUrl, String requestDomain, MediaItem mediaItem) {
        // Like and cancelLike send id and extend as they are, whereas disLike sends track and
        // third-party ids through buildTrackParam.
        haveEventCallBackV3(requestUrl, requestDomain , "cancel_like", mediaItem, buildMediaItemParam(mediaItem));
    }

    /**
     * 取消单曲循环
     */
    public void cancelLoop(String requestUrl, String requestDomain) {
        // Loop toggles carry no item and an empty parameter map, so only the intent name
        // distinguishes them.
        haveEventCallBackV3(requestUrl, requestDomain, "cancel_loop", null, new HashMap<String, Object>());
    }

    /**
     * 不喜欢
     */
    public void disLike(String requestUrl, String requestDomain , MediaItem mediaItem) {
        // buildTrackParam may return null here when the item has no usable id, and that null is
        // passed on as the business parameters.
        haveEventCallBackV3(requestUrl, requestDomain, "dislike", mediaItem, buildTrackParam(mediaItem));
    }

    /**
     * 喜欢
     */
    public void like(String requestUrl, String requestDomain, MediaItem mediaItem) {
        haveEventCallBackV3(requestUrl, requestDomain , "like", mediaItem, buildMediaItemParam(mediaItem));
    }

    /**
     * 单曲循环
     */
    public void loop(String requestUrl, String requestDomain) {
        haveEventCallBackV3(requestUrl, requestDomain , "loop", null, new HashMap<String, Object>());
    }

    /**
     * 暂停
     */
    public void pause(String requestUrl, String requestDomain, int offset) {
        // Passes a null callback, so the pause result is only logged.
        pause(requestUrl,requestDomain, offset, null);
    }

    /**
     * PlayMedia
     *
     * @param requestUrl
     * @param requestDomain
     * @param searchType
     * @param groupId
     * @param id            资源id
     * @param extend
     * @param index
     * @param list
     * @param callback
     */

    void playMedia(String requestUrl, String requestDomain, String searchType,String groupId, String id, String extend ,int index, List<MediaItem> list, HttpCallback<RCBaseBean> callback) {
        Logger.d("PlayMedia V3 groupId=" + groupId + " groupId=" + groupId + " id" + id +" index ="+index);
        // Only non-empty string values and a non-empty item list are added, so the server sees
        // just the fields the caller actually supplied.
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(groupId)) {
            params.put("groupId", groupId);
        }
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        // The index is always sent, including 0, since an int cannot be absent.
        params.put("index", index);
        if (CollectionUtils.isNotEmpty(list)) {
            params.put("items", list);
        }
        if (!TextUtils.isEmpty(searchType)) {
            // The search type is sent under the key dataType rather than its own name.
            params.put("dataType", searchType);
        }
        if (!TextUtils.isEmpty(extend)){
            params.put("extend",extend);
        }

        String jsonStr = generateRequestStr(requestUrl, requestDomain, "play", params);
        // Unlike the other controls, the result goes straight to the caller's HttpCallback,
        // delivered on the UI thread.
        HttpRequest.post()
                .url(requestUrl)
                .jsonStr(jsonStr)
                .param("version", "3.0.0")
                .callbackOnUiThread()
                .build()
                .enqueue(RCBaseBean.class, callback);
    }

    /**
     * 播放下一首
     */
    void playNext(String requestUrl, String requestDomain, int offset, HttpCallback<RCBaseBean> callback) {
        // Offset is the caller's current position, sent alongside the next intent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("offset", offset);
        String jsonStr = generateRequestStr(requestUrl, requestDomain, "next", params);
        HttpRequest.post()
                .url(requestUrl)
                .jsonStr(jsonStr)
                .param("version", "3.0.0")
                .callbackOnUiThread()
                .build()
                .enqueue(RCBaseBean.class, callback);
    }

    /**
     * 播放上一首
     */
    void playPrevious(String requestUrl, String requestDomain, int offset, HttpCallback<RCBaseBean> callback) {
        // Same request shape as playNext, differing only in the previous intent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("offset", offset);
        String jsonStr = generateRequestStr(requestUrl, requestDomain, "previous", params);
        HttpRequest.post()
                .url(requestUrl)
                .jsonStr(jsonStr)
                .param("version", "3.0.0")
                .callbackOnUiThread()
                .build()
                .enqueue(RCBaseBean.class, callback);
    }

    /**
     * 继续播放
     */
    public void resume(String requestUrl, String requestDomain, int offset) {
        // Fire-and-forget resume; the four-argument overload below reports the result through a
        // callback.
        HashMap<String, Object> params = new HashMap<>();
        params.put("offset", offset);
        noEventRequest(requestUrl, requestDomain, "resume", params);
    }

    /**
     * Sends the target offset and the duration and reports to the ISeekToCallback, which is called
     * on every path and so must not be null.
     */
    public void seekTo(String requestUrl, String requestDomain, int offset, int duration,final ISeekToCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("offset", offset);
        params.put("duration", duration);
        // Builds the body inline rather than through generateRequestStr, so the empty URL and
        // domain checks there are not applied here.
        CloudRequestHelper cloudRequestHelper = new CloudRequestHelper.Builder().setIntent("seek_to").setDomain(requestDomain).setBusinessParams(params).addCommonParams().build();
        cloudRequestHelper.sign();
        String jsonStr = cloudRequestHelper.toJsonStr();
        HttpRequest.post()
                .url(requestUrl)
                .param("version", "3.0.0")
                .jsonStr(jsonStr)
                .build()
                .enqueue(MediaSeekToData.class, new HttpCallback<MediaSeekToData>() {
                    @Override
                    public void onSucceed(MediaSeekToData mediaSeekToData) {

                        Logger.d("seekTo success data =" +mediaSeekToData.toString());
                        // A reply without an offset counts as a failure, and the same message is
                        // passed as both error code and message.
                        if (TextUtils.isEmpty(mediaSeekToData.getOffset())){
                            Logger.e("seekTo responseOffset  is null");
                            String msg = "seekTo responseOffset  is null";
                            callback.onFailed(msg,msg);
                            return;
                        }

                        callback.onSucceed(mediaSeekToData);

                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        Logger.e("seekTo requestFailed, ErrorCode: " + errorCode + " ;errorMsg: " + errorMsg);
                        callback.onFailed(errorCode, errorMsg);
                    }
                });
    }

    /**
     * 停止
     */
    public void stop(String requestUrl, String requestDomain, int offset) {
        // Like resume, the stop result is only logged.
        HashMap<String, Object> params = new HashMap<>();
        params.put("offset", offset);
        noEventRequest(requestUrl, requestDomain, "stop", params);
    }

    /**
     * 暂停
     */
    public void pause(String requestUrl, String requestDomain, int offset, final IControlCallBack responseCallBack) {
        // Callback form of pause; the three-argument overload delegates here with a null callback.
        HashMap<String, Object> params = new HashMap<>();
        params.put("offset", offset);
        request(requestUrl, requestDomain, "pause", params, responseCallBack);
    }

    /**
     * 继续播放
     */
    public void resume(String requestUrl, String requestDomain, int offset, final IControlCallBack responseCallBack) {
        // Callback form of resume; unlike the three-argument overload, the result reaches
        // responseCallBack when it is not null.
        HashMap<String, Object> params = new HashMap<>();
        params.put("offset", offset);
        request(requestUrl, requestDomain, "resume", params, responseCallBack);
    }
}
