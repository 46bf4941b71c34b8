/*
 * Sends media control and play-info requests for a skill to the middleware MEDIA_CONTROL endpoint,
 * with a "version" request parameter of "3.0.0". Each request body comes from generateRequestStr,
 * which builds a signed JSON string from a fixed domain, the skill id, an intent name and optional
 * business parameters. Play, pause, resume, previous and next share requestControlIntent, which
 * decodes the inner JSON response string into MediaWareControlData and hands it to the caller's
 * callback. The loop and playing-info requests have their own handlers, and on success both post
 * an EventMediaV3 on the default EventBus.
 */
package com.qualerix.mobile.lib.xbase.media.control;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.media.cloud.data.MediaControlsData;
import com.qualerix.mobile.lib.entity.bean.media.cloud.template.MediaEventTemplate;
import com.qualerix.mobile.lib.entity.bean.media.middleware.MediaWareControlData;
import com.qualerix.mobile.lib.entity.bean.media.middleware.MediaWarePlayInfoData;
import com.qualerix.mobile.lib.entity.bean.media.middleware.MediaWareResponse;
import com.qualerix.mobile.lib.entity.event.media.EventMediaV3;
import com.qualerix.mobile.lib.xbase.cloudservices.CloudRequestHelper;
import com.qualerix.mobile.lib.xbase.httpgw.HttpGWConstants;
import com.qualerix.mobile.lib.xbase.media.RKMediaUtil;
import com.qualerix.mobile.lib.xbase.media.callback.IMediaPlayInfoCallback;
import com.qualerix.mobile.lib.xbase.media.callback.IMediaWareControlCallback;
import com.qualerix.mobile.lib.xbase.media.helper.MediaEventHelper;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class RKMediaMiddlewareControl {

    /**
     * Single lazily created instance. volatile is required for the double-checked locking in
     * getInstance to publish a fully built object.
     */
    private static volatile RKMediaMiddlewareControl instance = null;

    public static RKMediaMiddlewareControl getInstance() {
        if (instance == null) {
            // The inner re-check under the class lock stops two racing threads from each creating
            // an instance.
            synchronized (RKMediaMiddlewareControl.class) {
                if (instance == null) {
                    instance = new RKMediaMiddlewareControl();
                }
            }
        }
        return instance;
    }

    private RKMediaMiddlewareControl() {

    }

    /**
     * Play sends a track id. The other control intents send the current playback offset instead.
     */
    public void requestPlayIntent(final String skillId, String id, final IMediaWareControlCallback
            callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        requestControlIntent("play", skillId, params, callback);
    }

    public void requestPauseIntent(final String skillId, final IMediaWareControlCallback
            controlCallback) {
        HashMap<String, Object> params = new HashMap<>();
        // The offset is read from MediaEventHelper when the method is called, so pause reports the
        // position at that moment.
        params.put("offset", MediaEventHelper.getInstance().getCurrentOffset());
        requestControlIntent("pause", skillId, params, controlCallback);
    }

    public void requestResumeIntent(final String skillId, final IMediaWareControlCallback
            controlCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("offset", MediaEventHelper.getInstance().getCurrentOffset());
        requestControlIntent("resume", skillId, params, controlCallback);
    }

    public void requestPlayPreviousIntent(final String skillId, final IMediaWareControlCallback
            controlCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("offset", MediaEventHelper.getInstance().getCurrentOffset());
        requestControlIntent("previous", skillId, params, controlCallback);
    }

    public void requestPlayNextIntent(final String skillId, final IMediaWareControlCallback controlCallback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("offset", MediaEventHelper.getInstance().getCurrentOffset());
        requestControlIntent("next", skillId, params, controlCallback);
    }

    public void requestPlayLoopIntent(final String skillId, final IMediaWareControlCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        // "version" goes both into the signed body's business parameters and into the request
        // parameter. The shared control path sends it only as a request parameter.
        params.put("version", "3.0.0");
        HttpRequest.post()
                .url(HttpGWConstants.Media_Middleware_Api.MEDIA_CONTROL)
                .param("version", "3.0.0")
                .jsonStr(generateRequestStr(skillId, params, "loop"))
                .callbackOnUiThread()
                .build()
                .enqueue(MediaControlsData.class, new HttpCallback<MediaControlsData>() {
                    @Override
                    public void onFailed(String s, String s1) {
                        if (callback != null) {
                            callback.onFailed(s, s1);
                        }
                    }

                    @Override
                    public void onSucceed(MediaControlsData mediaControlsData) {
                        // A null body counts as a failure with code "-1".
                        if (mediaControlsData == null) {
                            Logger.d("response data is empty");
                            if (callback != null) {
                                callback.onFailed("-1", "response data is empty");
                            }
                            return;
                        }
                        Logger.d("requestPlayLoopIntent is success, data = " + mediaControlsData);
                        // Response fields are copied into an event stamped with version "3.0.0".
                        // Success reaches listeners only through the EventBus, because
                        // callback.onSucceed is not called on this path.
                        EventMediaV3 eventMediaV3 = new EventMediaV3.Builder()
                                .from(mediaControlsData.getFrom())
                                .to(mediaControlsData.getTo())
                                .appid(mediaControlsData.getAppId())
                                .event(mediaControlsData.getEvent())
                                .version("3.0.0")
                                .build();
                        Logger.d("start post event =" + eventMediaV3.toString());
                        EventBus.getDefault().post(eventMediaV3);
                    }
                });
    }

    public void requestPlayInfoIntent(final String skillId, final IMediaPlayInfoCallback callback) {
        // Business params are null here, so the body holds only the skill, the intent
        // "playing_info" and the common parameters.
        HttpRequest.post()
                .url(HttpGWConstants.Media_Middleware_Api.MEDIA_CONTROL)
                .param("version", "3.0.0")
                .jsonStr(generateRequestStr(skillId, null, "playing_info"))
                .callbackOnUiThread()
                .build()
                .enqueue(MediaWareResponse.class, new HttpCallback<MediaWareResponse>() {
                    @Override
                    public void onFailed(String s, String s1) {
                        Logger.e("requestPlayInfoIntent, errorCode: " + s + " ;errorMsg: " + s1);
                        if (callback != null) {
                            callback.onFailed(s, s1);
                        }
                    }

                    @Override
                    public void onSucceed(MediaWareResponse wareResponse) {
                        // The useful data sits in a JSON string inside the response. A missing
                        // response or an empty string is reported as failure "-1".
                        if (wareResponse == null || TextUtils.isEmpty(wareResponse.getResponse())) {
                            if (callback != null) {
                                callback.onFailed("-1", "response is empty");
                            }
                            return;
                        }
                        MediaWarePlayInfoData data = JSONHelper.fromJson(wareResponse.getResponse(),
                                MediaWarePlayInfoData.class);
                        // If decoding yields nothing or the inner data is missing, the callback
                        // gets success with null and no event is posted, so callers must accept a
                        // null template.
                        if (data == null || data.getData() == null) {
                            if (callback != null) {
                                callback.onSucceed(null);
                            }
                            return;
                        }
                        MediaEventTemplate mediaEventTemplate = data.getData();
                        Logger.d("requestPlayInfoIntent success" + mediaEventTemplate.toString());
                        // The callback fires before the mapping step. A mapping failure below is
                        // only logged, after the callback has already seen success.
                        if (callback != null) {
                            callback.onSucceed(mediaEventTemplate);
                        }
                        EventMediaV3 eventMediaV3 = RKMediaUtil.mappingPlayInfoData2Event(mediaEventTemplate, skillId);
                        if (eventMediaV3 == null) {
                            Logger.e("requestPlayInfoIntent mapping failed ");
                            return;
                        }
                        // Posts the same event type, mapped by the same RKMediaUtil call, that
                        // RKMediaCompatControl.getPlayInfo posts. Listeners therefore handle
                        // middleware and gateway play info alike.
                        EventBus.getDefault().post(eventMediaV3);
                    }
                });
    }

    /**
     * 播放控制 由于处理逻辑比较类似 故使用一个方法处理
     *
     * @param intent         控制intent
     * @param skillId        skill
     * @param params         参数
     * @param controlCallback 回调
     */
    private void requestControlIntent(final String intent, final String skillId,
                                      HashMap<String, Object> params, final IMediaWareControlCallback controlCallback) {
        // Common path for the simple control intents: the same endpoint, a signed body built for
        // the given intent, the version parameter, and results requested on the UI thread through
        // callbackOnUiThread.
        HttpRequest.post()
                .url(HttpGWConstants.Media_Middleware_Api.MEDIA_CONTROL)
                .jsonStr(generateRequestStr(skillId, params, intent))
                .param("version", "3.0.0")
                .callbackOnUiThread()
                .build()
                .enqueue(MediaWareResponse.class, new HttpCallback<MediaWareResponse>() {
                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        Logger.d("requestControlIntent" + intent + " failed, errorCode = " + errorCode + ", errorMsg = " + errorMsg);
                        if (controlCallback != null) {
                            controlCallback.onFailed(errorCode, errorMsg);
                        }
                    }

                    @Override
                    public void onSucceed(MediaWareResponse mediaWareResponse) {
                        // An empty inner response string is reported as failure "-1", not as
                        // success.
                        if (mediaWareResponse == null || TextUtils.isEmpty(mediaWareResponse.getResponse())) {
                            if (controlCallback != null) {
                                controlCallback.onFailed("-1", "response is empty");
                            }
                            return;
                        }
                        Logger.d("requestControlIntent " + intent + " success, response data = " + mediaWareResponse);
                        // The decoded result goes to onSucceed without a null check, so a callback
                        // can receive null if decoding yields nothing.
                        MediaWareControlData mediaControlData = JSONHelper.fromJson(
                                mediaWareResponse.getResponse(), MediaWareControlData.class);
                        Logger.d("requestControlIntent controlData = " + mediaControlData);
                        if (controlCallback != null) {
                            controlCallback.onSucceed(mediaControlData);
                        }
                    }
                });
    }

    /**
     * Every request shares the same fixed domain. The skill id, intent and business params vary
     * per call, and common middleware parameters are always added. Signing runs after build, once
     * all fields are set, and only then is the request serialized to JSON.
     */
    private String generateRequestStr(String skillId, HashMap<String, Object> params, String intent) {
        return new CloudRequestHelper.Builder()
                .setDomain("com.qualerix.cas.ximalaya")
                .setSkillId(skillId)
                .setIntent(intent)
                .setBusinessParams(params)
                .addMediaWareCommonParams()
                .build()
                .sign()
                .toJsonStr();
    }
}
