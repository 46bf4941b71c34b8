/*
 * Static helpers for version-3 media events. They validate event names and sort them into
 * play-state and display groups. They also write an event's effect into its template's control
 * info and build an event back from a template's play state. autoCompleteControl runs
 * checkMediaEvent first and creates any missing template or control object before updating it.
 */
package com.qualerix.mobile.lib.xbase.media;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.media.cloud.MediaItem;
import com.qualerix.mobile.lib.entity.bean.media.cloud.MediaPlayControlInfo;
import com.qualerix.mobile.lib.entity.bean.media.cloud.template.MediaEventTemplate;
import com.qualerix.mobile.lib.entity.event.media.EventMediaV3;

public class RKMediaUtil {

    /**
     * 对模板进行 播放状态补全
     */
    public static void autoCompleteControl(EventMediaV3 rkEvent) {
        // Only events with a non-empty appid and one of the recognised names go on, so the switch
        // below never sees a null event name.
        if (!checkMediaEvent(rkEvent)) {
            return;
        }
        MediaEventTemplate templateBean = rkEvent.getTemplateBean();
        // Missing template and control objects are created and attached. After this step the event
        // always carries both, even when the event name changes nothing.
        if (templateBean == null) {
            Logger.w("RKMediaUtil templateBean is null auto new");
            templateBean = new MediaEventTemplate();
            rkEvent.setTemplateBean(templateBean);
        }
        MediaPlayControlInfo control = templateBean.getControlInfo();
        if (control == null) {
            Logger.w("RKMediaUtil controlInfo is null auto new");
            control = new MediaPlayControlInfo();
            templateBean.setControlInfo(control);
        }
        // ON_DISLIKED and ON_LIKE_CANCELED both clear like, and ON_RESUMED sets the same "PLAYING"
        // state as ON_PLAYING. ON_SPEED_MODIFIED passes the check but reaches default, leaving
        // control unchanged apart from creation.
        switch (rkEvent.getEvent()) {
            case "ON_LIKED":
                control.setLike(true);
                break;
            case "ON_DISLIKED":
            case "ON_LIKE_CANCELED":
                control.setLike(false);
                break;
            case "ON_LOOP":
                control.setLoop(true);
                break;
            case "ON_LOOP_CANCELED":
                control.setLoop(false);
                break;
            case "ON_PAUSED":
                control.setState("PAUSED");
                break;
            case "ON_PLAYING":
                control.setState("PLAYING");
                break;
            case "ON_RESUMED":
                control.setState("PLAYING");
                break;
            case "ON_STOPPED":
                control.setState("STOPPED");
                break;
            default:
                break;
        }
    }

    /**
     * Accepts exactly ten event names. A null event, empty appid or empty name is logged as an
     * error, while an unknown name is rejected without logging.
     */
    public static boolean checkMediaEvent(EventMediaV3 rkevent) {
        if (rkevent == null) {
            Logger.e("RKMediaUtil checkMediaEvent is null");
            return false;
        }
        if (TextUtils.isEmpty(rkevent.getAppid())) {
            Logger.e("RKMediaUtil checkMediaEvent appId is null");
            return false;
        }

        String event = rkevent.getEvent();
        if (TextUtils.isEmpty(event)) {
            Logger.e(" RKMediaUtil checkMediaEvent event is null");
            return false;
        }
        switch (event) {
            case "ON_DISLIKED":
            case "ON_LIKED":
            case "ON_LIKE_CANCELED":
            case "ON_LOOP":
            case "ON_LOOP_CANCELED":
            case "ON_PAUSED":
            case "ON_PLAYING":
            case "ON_RESUMED":
            case "ON_SPEED_MODIFIED":
            case "ON_STOPPED":
                break;
            default:
                return false;
        }
        return true;

    }

    /**
     * Only id, title and duration are required to be non-empty. Other item fields are not checked.
     */
    public static boolean checkMediaItemParam(MediaItem item) {
        if (item == null) {
            Logger.e("RKMediaUtil checkMediaItemParam mediaItem is null ");
            return false;
        }

        if (TextUtils.isEmpty(item.getId()) || TextUtils.isEmpty(item.getTitle())
                || TextUtils.isEmpty(item.getDuration())) {
            Logger.e("RKMediaUtil checkMediaItemParam duration or title or id is empty");
            return false;
        }
        return true;
    }

    /**
     * These four names and the six in isDisPlayEvent do not overlap. Together they cover all ten
     * names accepted by checkMediaEvent.
     */
    public static boolean isStateEvent(String event) {
        if (TextUtils.isEmpty(event)) {
            return false;
        }
        switch (event) {
            case "ON_PAUSED":
            case "ON_PLAYING":
            case "ON_RESUMED":
            case "ON_STOPPED":
                return true;
        }
        return false;
    }

    public static boolean isDisPlayEvent(String event) {
        if (TextUtils.isEmpty(event)) {
            return false;
        }
        switch (event) {
            case "ON_DISLIKED":
            case "ON_LIKED":
            case "ON_LIKE_CANCELED":
            case "ON_LOOP":
            case "ON_LOOP_CANCELED":
            case "ON_SPEED_MODIFIED":
                return true;
        }
        return false;
    }


    /**
     * Returns null when the template, its control info, its state or appid is missing. Otherwise
     * it fills appid, template, version "3.0.0", from and to.
     */
    public static EventMediaV3 mappingPlayInfoData2Event(MediaEventTemplate playData, String appid) {

        if (playData == null) {
            return null;
        }
        MediaPlayControlInfo playControl = playData.getControlInfo();
        if (playControl == null) {
            return null;
        }
        String state = playControl.getState();
        if (TextUtils.isEmpty(state)) {
            return null;
        }
        if (TextUtils.isEmpty(appid)) {
            return null;
        }
        EventMediaV3.Builder builder = new EventMediaV3.Builder().appid(appid)
                .template(playData)
                .version("3.0.0")
                .from(playData.getFrom())
                .to(playData.getTo());

        // Maps state back to an event name, so "PLAYING" always yields ON_PLAYING. An ON_RESUMED
        // event completed by autoCompleteControl therefore maps back as ON_PLAYING. Any other
        // state leaves the event name unset, but an event is still built.
        switch (state) {
            case "PAUSED":
                builder.event("ON_PAUSED");
                break;
            case "PLAYING":
                builder.event("ON_PLAYING");
                break;
            case "STOPPED":
                builder.event("ON_STOPPED");
                break;
            default:
                break;
        }
        return builder.build();
    }
}
