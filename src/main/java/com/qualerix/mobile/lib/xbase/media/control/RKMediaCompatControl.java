/*
 * Routes playback commands for the current app to up to two backends: a native path through
 * RKMediaNativeControl when the app bean has a native app id, and a cloud path through
 * RKMediaCloudControl when it has a cloud app id. When both ids are set, both backends run. Most
 * commands read the current app bean from RKMediaManager and the current track or playback offset
 * from MediaEventHelper, so those must be in place before a command is issued. getPlayInfo first
 * asks the HTTP gateway for play info and falls back to the older per-backend queries when the
 * answer lacks a skill or skill id. Play info from the gateway reaches listeners as an
 * EventMediaV3 posted on the default EventBus.
 */
package com.qualerix.mobile.lib.xbase.media.control;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.media.PlayInfoResponse;
import com.qualerix.mobile.lib.entity.bean.media.SkillBean;
import com.qualerix.mobile.lib.entity.bean.media.cloud.MediaItem;
import com.qualerix.mobile.lib.entity.bean.media.cloud.template.MediaEventTemplate;
import com.qualerix.mobile.lib.entity.bean.remotechannel.RCBaseBean;
import com.qualerix.mobile.lib.entity.event.media.EventMediaV3;
import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.appserver.bean.InternalAppBean;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;
import com.qualerix.mobile.lib.xbase.httpgw.HttpGWConstants;
import com.qualerix.mobile.lib.xbase.httpgw.HttpGWRequest;
import com.qualerix.mobile.lib.xbase.media.RKMediaManager;
import com.qualerix.mobile.lib.xbase.media.RKMediaUtil;
import com.qualerix.mobile.lib.xbase.media.callback.IControlCallBack;
import com.qualerix.mobile.lib.xbase.media.callback.ISeekToCallback;
import com.qualerix.mobile.lib.xbase.media.helper.MediaEventHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 兼容新老版本的控制
 */
public class RKMediaCompatControl {

    /**
     * Lazily created single instance. volatile makes the fully constructed object visible to other
     * threads under the double-checked locking in getInstance.
     */
    private static volatile RKMediaCompatControl instance = null;

    public static RKMediaCompatControl getInstance() {
        // The outer null check skips the lock once the instance exists. The second check, inside
        // the lock, stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (RKMediaCompatControl.class) {
                if (instance == null) {
                    instance = new RKMediaCompatControl();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private RKMediaCompatControl() {

    }

    /**
     * 播放歌曲，兼容新老版本
     *
     * @param appBean              service bean
     * @param domain               domain
     * @param skillId              skillId
     * @param intent               intent
     * @param playIndex            当前索引
     * @param playEntityTrackList  当前歌曲列表
     * @param cloudCallbackHandler 网络回调
     */
    public void playMediaV3(final InternalAppBean appBean, final String domain, final String skillId, final String intent, final int playIndex, List<MediaItem> playEntityTrackList, final HttpCallback<RCBaseBean> cloudCallbackHandler) {
        // Trims the list to at most 41 tracks around playIndex. An empty list or an out-of-range
        // index yields null, and the play request is then dropped with only a log line.
        List<MediaItem> subMediaItems = subTrackList(playEntityTrackList, playIndex);
        if (CollectionUtils.isEmpty(subMediaItems)) {
            Logger.e("RKMediaCompatControl playMediaV3 subMediaItems error ");
            return;
        }
        // Reads from the full list with the original index, which subTrackList has already
        // confirmed is in range.
        MediaItem track = playEntityTrackList.get(playIndex);
        if (!TextUtils.isEmpty(appBean.getNativeAppId())) {
            // The track's position is recomputed inside the trimmed list. With 100 tracks and
            // playIndex 50 the sublist starts at 30, so indexOf gives 20, and that index goes to
            // both backends.
            RKMediaNativeControl.getInstance().playByRemoteV3(appBean, subMediaItems.indexOf(track), subMediaItems);
        }
        // This check is independent of the native branch, so an app with both ids plays on both.
        // cloudCallbackHandler is passed only to the cloud path.
        if (!TextUtils.isEmpty(appBean.getCloudAppId())) {
            RKMediaCloudControl.getInstance().playMedia(appBean.getRequestUrl(), appBean.getRequestDomain(),
                    appBean.getDataType(), domain, skillId, intent, subMediaItems.indexOf(track), subMediaItems,
                    cloudCallbackHandler);
        }
    }

    /**
     * Marks the current track as liked on each backend the current app bean has.
     */
    public void like() {
        InternalAppBean appBean = RKMediaManager.getInstance().getCurrentAppBean();
        if (appBean == null) {
            Logger.e("like appBean is null");
            return;
        }
        // The native like needs only the app bean, so it is sent even when there is no current
        // track.
        if (!TextUtils.isEmpty(appBean.getNativeAppId())) {
            RKMediaNativeControl.getInstance().like(appBean);
        }
        MediaItem mediaItem = MediaEventHelper.getInstance().getCurrentItem();
        // The cloud like needs the current track from MediaEventHelper. Without a cloud id or a
        // current item, the method stops after the native step.
        if (TextUtils.isEmpty(appBean.getCloudAppId()) || mediaItem == null) {
            Logger.e("like cloudAppId is null or mediaItem is null");
            return;
        }
        // Only request version "3.0.0" has a cloud like call; any other version leaves the cloud
        // side untouched.
        switch (appBean.getRequestVersion()) {
            case "3.0.0":
                RKMediaCloudControl.getInstance().like(appBean.getRequestUrl(), appBean.getRequestDomain(), mediaItem);
                break;
        }
    }

    /**
     * Same flow as like: native first by app bean, then cloud with the current track, only for
     * request version "3.0.0".
     */
    public void cancelLike() {
        InternalAppBean appBean = RKMediaManager.getInstance().getCurrentAppBean();
        if (appBean == null) {
            Logger.e("cancelLike appBean is null");
            return;
        }
        if (!TextUtils.isEmpty(appBean.getNativeAppId())) {
            RKMediaNativeControl.getInstance().cancelLike(appBean);
        }
        MediaItem mediaItem = MediaEventHelper.getInstance().getCurrentItem();
        if (TextUtils.isEmpty(appBean.getCloudAppId()) || mediaItem == null) {
            Logger.e("cancelLike cloudAppId is null or mediaItem is null");
            return;
        }
        switch (appBean.getRequestVersion()) {
            case "3.0.0":
                RKMediaCloudControl.getInstance().cancelLike(appBean.getRequestUrl(), appBean.getRequestDomain(),
                        mediaItem);
                break;
        }
    }

    /**
     * Pauses on each backend. The cloud request carries the current playback offset taken from
     * MediaEventHelper at call time.
     */
    public void pause() {
        InternalAppBean appBean = RKMediaManager.getInstance().getCurrentAppBean();
        if (appBean == null) {
            Logger.e("media pause appBean is null ");
            return;
        }
        if (!TextUtils.isEmpty(appBean.getNativeAppId())) {
            RKMediaNativeControl.getInstance().pause(appBean);
        }
        if (!TextUtils.isEmpty(appBean.getCloudAppId())) {
            RKMediaCloudControl.getInstance().pause(appBean.getRequestUrl(), appBean.getRequestDomain(), MediaEventHelper.getInstance().getCurrentOffset());
        }
    }

    /**
     * Mirror of pause: the cloud resume also sends the current offset.
     */
    public void resume() {
        InternalAppBean appBean = RKMediaManager.getInstance().getCurrentAppBean();
        if (appBean == null) {
            Logger.e("media resume appBean is null ");
            return;
        }
        if (!TextUtils.isEmpty(appBean.getNativeAppId())) {
            RKMediaNativeControl.getInstance().resume(appBean);
        }
        if (!TextUtils.isEmpty(appBean.getCloudAppId())) {
            RKMediaCloudControl.getInstance().resume(appBean.getRequestUrl(), appBean.getRequestDomain(), MediaEventHelper.getInstance().getCurrentOffset());
        }
    }

    /**
     * The native call gets only the app bean. The cloud call also sends the offset and reports
     * through cloudCallbackHandler, which the native path never calls.
     */
    public void previous(HttpCallback<RCBaseBean> cloudCallbackHandler) {
        InternalAppBean appBean = RKMediaManager.getInstance().getCurrentAppBean();
        if (appBean == null) {
            Logger.e("playPrevious appBean is null");
            return;
        }
        if (!TextUtils.isEmpty(appBean.getNativeAppId())) {
            RKMediaNativeControl.getInstance().playPrevious(appBean);
        }
        if (!TextUtils.isEmpty(appBean.getCloudAppId())) {
            RKMediaCloudControl.getInstance().playPrevious(appBean.getRequestUrl(), appBean.getRequestDomain(), MediaEventHelper.getInstance().getCurrentOffset(), cloudCallbackHandler);
        }
    }

    /**
     * Same as previous but moves forward, with the same split between native and cloud arguments.
     */
    public void next(HttpCallback<RCBaseBean> cloudCallbackHandler) {
        InternalAppBean appBean = RKMediaManager.getInstance().getCurrentAppBean();
        if (appBean == null) {
            Logger.e("media resume appBean is null ");
            return;
        }
        if (!TextUtils.isEmpty(appBean.getNativeAppId())) {
            RKMediaNativeControl.getInstance().playNext(appBean);
        }
        if (!TextUtils.isEmpty(appBean.getCloudAppId())) {
            RKMediaCloudControl.getInstance().playNext(appBean.getRequestUrl(), appBean.getRequestDomain(), MediaEventHelper.getInstance().getCurrentOffset(), cloudCallbackHandler);
        }
    }

    /**
     * 循环播放
     */
    public void loop() {
        // Neither loop branch takes a callback and the method returns nothing, so the outcome is
        // not reported to the caller.
        InternalAppBean appBean = RKMediaManager.getInstance().getCurrentAppBean();
        if (appBean == null) {
            Logger.e("playPrevious appBean is null");
            return;
        }
        if (!TextUtils.isEmpty(appBean.getNativeAppId())) {
            RKMediaNativeControl.getInstance().loop(appBean);
        }
        if (!TextUtils.isEmpty(appBean.getCloudAppId())) {
            RKMediaCloudControl.getInstance().loop(appBean.getRequestUrl(), appBean.getRequestDomain());
        }
    }

    /**
     * 取消循环播放
     */
    public void cancelLoop() {
        // Uses the same checks and backends as loop, so it undoes loop wherever loop would have
        // applied.
        InternalAppBean appBean = RKMediaManager.getInstance().getCurrentAppBean();
        if (appBean == null) {
            Logger.e("cancelLoop appBean is null");
            return;
        }
        if (!TextUtils.isEmpty(appBean.getNativeAppId())) {
            RKMediaNativeControl.getInstance().cancelLoop(appBean);
        }
        if (!TextUtils.isEmpty(appBean.getCloudAppId())) {
            RKMediaCloudControl.getInstance().cancelLoop(appBean.getRequestUrl(), appBean.getRequestDomain());
        }
    }

    /**
     * 截取当前索引前后各 20 条的子列表
     */
    private static <T> List<T> subTrackList(List<T> data, int index) {
        // Null or empty input yields null rather than an empty list. playMediaV3 treats both the
        // same way through CollectionUtils.isEmpty.
        if (CollectionUtils.isEmpty(data)) {
            return null;
        }
        // Valid indexes run from 0 to size-1; anything else is logged and yields null.
        if (index < 0 || index > data.size() - 1) {
            Logger.e("RKMediaCompatControl subTrackList index is illegal");
            return null;
        }
        // The window starts 20 tracks before the index and is clamped at 0, so index 5 gives a
        // start of 0.
        int from = index - 20;
        if (from < 0) {
            from = 0;
        }
        // The +1 makes the exclusive end include the 20 tracks after the index. With size 30 and
        // index 15, the end would be 36; it is clamped to 30, giving the range [0,30).
        int to = index + 20 + 1;
        if (to > data.size()) {
            to = data.size();
        }
        // subList returns a view backed by data, not a copy, so the view depends on the source
        // list staying structurally unchanged while it is in use.
        return data.subList(from, to);
    }

    /**
     * 获取当前播放信息，失败时回退到旧接口
     */
    public void getPlayInfo() {
        // Without a current device id, the request is skipped with no log and no fallback.
        String deviceId = RKDeviceCenter.getInstance().getCurrentDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        // The gateway request body carries only the current device id.
        String jsonString = HttpGWRequest.newBuilder()
                .addParam("DeviceId", deviceId)
                .build()
                .toJson();
        HttpRequest.post()
                .url(HttpGWConstants.Api.MEDIA_PLAYINFO)
                .jsonStr(jsonString)
                .build()
                .enqueue(PlayInfoResponse.class, new HttpCallback<PlayInfoResponse>() {
                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        // Any HTTP failure falls back to the older per-backend play-info queries.
                        Logger.e("errorCode =" + errorCode + " ;errorMsg=" + errorMsg);
                        getPlayInfoOld();
                    }

                    @Override
                    public void onSucceed(PlayInfoResponse playInfoResponse) {
                        Logger.d("yock services playinfo data " + playInfoResponse);
                        // A response without a skill also falls back to the older queries.
                        SkillBean skillBean = playInfoResponse.getSkill();
                        if (skillBean == null) {
                            getPlayInfoOld();
                            return;
                        }

                        String skillId = skillBean.getSkillId();
                        String template = skillBean.getTemplate();
                        // An empty skill id routes to the older queries too, before the template
                        // is looked at.
                        if (TextUtils.isEmpty(skillId)) {
                            Logger.d("yock services playinfo template is null ");
                            getPlayInfoOld();
                            return;
                        }
                        // A skill id without a template makes both backends query play info
                        // directly, using the app bean that RKMediaManager finds for that skill
                        // id.
                        if (!TextUtils.isEmpty(skillId) && TextUtils.isEmpty(template)) {
                            Logger.d("yock services playinfo skillId " + skillId + " template is null so getPlayInfo appid=" + skillId);
                            RKMediaNativeControl.getInstance().getPlayInfoByAppId(RKMediaManager.getAppBean(skillId));
                            RKMediaCloudControl.getInstance().getPlayInfoByAppId(RKMediaManager.getAppBean(skillId));
                            return;
                        }

                        // The template is a JSON string decoded into MediaEventTemplate. If
                        // decoding fails, the method ends with a warning and, unlike the earlier
                        // cases, makes no fallback call.
                        MediaEventTemplate mediaEventTemplate = JSONHelper.fromJson(template, MediaEventTemplate.class);
                        if (mediaEventTemplate == null) {
                            Logger.w("yock services template gson format failed ");
                            return;
                        }

                        // Stamps the event as sent from the current device to the current user
                        // account.
                        mediaEventTemplate.setFrom(deviceId);
                        mediaEventTemplate.setTo(RKAccountCenter.getInstance().getUserId());

                        // A null mapping means the template could not become an event, and nothing
                        // is posted.
                        EventMediaV3 eventMediaV3 = RKMediaUtil.mappingPlayInfoData2Event(mediaEventTemplate, skillId);
                        if (eventMediaV3 == null) {
                            Logger.e("sendPlayInfoRequestV3 mapping failed ");
                            return;
                        }
                        // Subscribers to EventMediaV3 receive the play info. This post is the only
                        // output of a successful gateway path.
                        EventBus.getDefault().post(eventMediaV3);
                    }
                });
    }

    /**
     * Fallback that asks the cloud for play info and the native side for initial info. Both are
     * requested regardless of which ids the current app has.
     */
    public void getPlayInfoOld() {
        RKMediaCloudControl.getInstance().getPlayInfo();
        RKMediaNativeControl.getInstance().getInitialInfo();
    }

    /**
     * Same shape as like: native dislike by app bean, then the cloud dislike with the current
     * track, only for request version "3.0.0".
     */
    public void disLikeTrack() {
        InternalAppBean appBean = RKMediaManager.getInstance().getCurrentAppBean();
        if (appBean == null) {
            Logger.e("disLikeTrack appBean is null");
            return;
        }
        if (!TextUtils.isEmpty(appBean.getNativeAppId())) {
            RKMediaNativeControl.getInstance().disLikeSong(appBean);
        }
        MediaItem mediaItem = MediaEventHelper.getInstance().getCurrentItem();
        if (TextUtils.isEmpty(appBean.getCloudAppId()) || mediaItem == null) {
            Logger.e("like cloudAppId is null or mediaItem is null");
            return;
        }
        switch (appBean.getRequestVersion()) {
            case "3.0.0":
                RKMediaCloudControl.getInstance().disLike(appBean.getRequestUrl(), appBean.getRequestDomain(), mediaItem);
                break;
        }
    }

    /**
     * Seeking goes only to the cloud backend. For an app with only a native id, nothing is sent
     * and the callback is never invoked.
     */
    public void seekTo(int seekToValue, int duration, ISeekToCallback callback) {
        InternalAppBean appBean = RKMediaManager.getInstance().getCurrentAppBean();
        if (appBean == null) {
            Logger.e("media seekTo appBean is null ");
            return;
        }
        if (!TextUtils.isEmpty(appBean.getCloudAppId())) {
            RKMediaCloudControl.getInstance().seekTo(appBean.getRequestUrl(), appBean.getRequestDomain(), seekToValue, duration, callback);
        }
    }

    public void resume(InternalAppBean appBean, IControlCallBack callback) {
        if (appBean == null) {
            Logger.e("media resume appBean is null ");
            return;
        }
        // The native resume gives no result here, so success is reported at once with a bean built
        // locally, from the user to the current device, which is the reverse of the stamping in
        // getPlayInfo.
        if (!TextUtils.isEmpty(appBean.getNativeAppId())) {
            RKMediaNativeControl.getInstance().resume(appBean);
            if (callback != null) {
                RCBaseBean baseBean = new RCBaseBean();
                baseBean.setFrom(RKAccountCenter.getInstance().getUserId());
                baseBean.setTo(RKDeviceCenter.getInstance().getCurrentDeviceId());
                callback.onSucceed(baseBean);
                // Clearing the local reference makes the cloud call below receive null. A callback
                // already answered by the native path is therefore not answered a second time.
                callback = null;
            }
        }
        if (!TextUtils.isEmpty(appBean.getCloudAppId())) {
            RKMediaCloudControl.getInstance()
                    .resume(appBean.getRequestUrl(), appBean.getRequestDomain(), MediaEventHelper.getInstance().getCurrentOffset(), callback);
        }
    }

    public void pause(InternalAppBean appBean, IControlCallBack callback) {
        // Unlike resume with a bean, a null bean here is reported to the callback through onFailed
        // with ERROR_PAUSE_FAILED.
        if (appBean == null) {
            Logger.e("media pause appBean is null ");
            if (callback != null) {
                callback.onFailed("ERROR_PAUSE_FAILED", "The appId is invalid..");
            }
            return;
        }
        if (!TextUtils.isEmpty(appBean.getNativeAppId())) {
            RKMediaNativeControl.getInstance().pause(appBean);
            if (callback != null) {
                RCBaseBean baseBean = new RCBaseBean();
                baseBean.setFrom(RKAccountCenter.getInstance().getUserId());
                baseBean.setTo(RKDeviceCenter.getInstance().getCurrentDeviceId());
                callback.onSucceed(baseBean);
                // As in resume, the callback is cleared after the native success so the cloud call
                // cannot answer it again.
                callback = null;
            }
        }
        if (!TextUtils.isEmpty(appBean.getCloudAppId())) {
            RKMediaCloudControl.getInstance()
                    .pause(appBean.getRequestUrl(), appBean.getRequestDomain(), MediaEventHelper.getInstance().getCurrentOffset(), callback);
        }
    }
}
