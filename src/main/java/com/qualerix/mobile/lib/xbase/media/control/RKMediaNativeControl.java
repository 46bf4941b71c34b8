/*
 * A lazily created singleton that turns each command into a short JSON text and publishes it to
 * the current device. Every command method names one intent string and passes through send, which
 * checks its input and adds appId and intent. Only play adds extra keys, the index and the item
 * list. getInitialInfo runs the play_info command once for each configured media app that
 * qualifies. No result is reported back to callers, because publish always gets a null callback.
 */
package com.qualerix.mobile.lib.xbase.media.control;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.channel.ChannelPublishBean;
import com.qualerix.mobile.lib.entity.bean.media.cloud.MediaItem;
import com.qualerix.mobile.lib.xbase.appserver.RKAppServerManager;
import com.qualerix.mobile.lib.xbase.appserver.bean.InternalAppBean;
import com.qualerix.mobile.lib.xbase.channel.ChannelCenter;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;

import java.util.List;

/**
 * Controls the media app that runs on the current speaker: each command is an intent for the app's
 * native id, published over the MQTT channel on the "event" topic.
 */
class RKMediaNativeControl {

    /**
     * All commands share this one topic; the intent key inside the text tells them apart.
     */
    private static final String TOPIC = "event";

    private static volatile RKMediaNativeControl instance;

    /**
     * Double-checked lazy singleton: the volatile field keeps another thread from seeing an
     * instance that is not yet fully built.
     */
    static RKMediaNativeControl getInstance() {
        if (instance == null) {
            synchronized (RKMediaNativeControl.class) {
                if (instance == null) {
                    instance = new RKMediaNativeControl();
                }
            }
        }
        return instance;
    }

    /**
     * send returns nothing and calls nothing back, so a caller cannot tell whether a command was
     * sent or dropped.
     */
    private void send(InternalAppBean appBean, String intent, JSONHelper.Builder extra) {
        String deviceId = RKDeviceCenter.getInstance().getCurrentDeviceId();
        // A null bean, an empty native id or no current device only logs an error, and the command
        // is dropped.
        if (appBean == null || TextUtils.isEmpty(appBean.getNativeAppId()) || TextUtils.isEmpty(deviceId)) {
            Logger.e("RKMediaNativeControl " + intent + ": no native app or no current device");
            return;
        }
        // Play passes a builder that already holds its extra keys; every other command starts from
        // a fresh builder from buildJSON.
        JSONHelper.Builder json = extra == null ? JSONHelper.buildJSON() : extra;
        // For pause, the text carries appId set to the app's native id and intent set to "pause";
        // a play command also carries index and items.
        String text = json.put("appId", appBean.getNativeAppId()).put("intent", intent).build();
        // The null callback means a failed publish is not reported to anyone here.
        ChannelCenter.getInstance().publish(ChannelPublishBean.builder().deviceId(deviceId).msgText(text).msgTopic(TOPIC).build(), null);
    }

    void playByRemoteV3(InternalAppBean appBean, int index, List<MediaItem> items) {
        // The items list is serialized with JSONHelper.toJson before it is put under the items
        // key, next to the start index.
        send(appBean, "play", JSONHelper.buildJSON().put("index", index).put("items", JSONHelper.toJson(items)));
    }

    void pause(InternalAppBean appBean) {
        send(appBean, "pause", null);
    }

    void resume(InternalAppBean appBean) {
        send(appBean, "resume", null);
    }

    void playNext(InternalAppBean appBean) {
        send(appBean, "next", null);
    }

    void playPrevious(InternalAppBean appBean) {
        send(appBean, "previous", null);
    }

    void like(InternalAppBean appBean) {
        send(appBean, "like", null);
    }

    void cancelLike(InternalAppBean appBean) {
        send(appBean, "cancel_like", null);
    }

    void disLikeSong(InternalAppBean appBean) {
        send(appBean, "dislike", null);
    }

    void loop(InternalAppBean appBean) {
        send(appBean, "loop", null);
    }

    void cancelLoop(InternalAppBean appBean) {
        send(appBean, "cancel_loop", null);
    }

    void getPlayInfoByAppId(InternalAppBean appBean) {
        send(appBean, "play_info", null);
    }

    /**
     * Asks every media app that has a native id for its play info.
     */
    void getInitialInfo() {
        // The media list comes from the app-server configuration; a null or empty list returns at
        // once.
        List<InternalAppBean> mediaList = RKAppServerManager.appConfig().getMediaList();
        if (CollectionUtils.isEmpty(mediaList)) {
            return;
        }
        for (InternalAppBean appBean : mediaList) {
            // Apps without a native id are skipped here, so they never reach send and log no
            // error; three qualifying apps give three separate publishes.
            if (!TextUtils.isEmpty(appBean.getNativeAppId())) {
                getPlayInfoByAppId(appBean);
            }
        }
    }
}
