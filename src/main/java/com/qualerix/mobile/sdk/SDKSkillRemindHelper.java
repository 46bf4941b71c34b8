/*
 * Handles reminders on a device over the local channel. getList records a UT event, stores the
 * caller's callback, schedules a timeout task and sends the list request. The reply arrives
 * separately as an EventRemindBean on the default EventBus, where onRemindEvent converts the
 * reminders and completes the stored callback once. delete converts the SDKRemind to the library
 * bean and sends it with the caller's publish callback; both converters key reminders by id.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.MapUtils;
import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmContentBean;
import com.qualerix.mobile.lib.entity.event.skill.EventRemindBean;
import com.qualerix.mobile.lib.xbase.channel.IChannelPublishCallback;
import com.qualerix.mobile.sdk.bean.SDKRemind;
import com.qualerix.mobile.sdk.callback.SDKGetRemindListCallback;
import com.qualerix.mobile.sdk.ut.SDKUTCenter;
import com.qualerix.mobile.skill.lib.RKSkillManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SDKSkillRemindHelper {

    /**
     * Seconds before the timeout task runs, paired with TimeUnit.SECONDS in getList.
     */
    private static final int TIMEOUT = 15;

    /**
     * The single pending list callback; null means no request is waiting, and a second getList
     * before a reply replaces the first one.
     */
    SDKGetRemindListCallback remindListCallback;

    SDKSkillRemindHelper() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private SDKRemind remindToSDKRemind(AlarmContentBean content) {
        if (content == null) {
            return null;
        }
        return SDKRemind.builder()
                .id(content.getId())
                .year(content.getYear())
                .month(content.getMonth())
                .day(content.getDay())
                .hour(content.getHour())
                .minute(content.getMinute())
                .repeatType(content.getRepeatType())
                .repeatText(content.getDate())
                .content(content.getContent())
                .ext(MapUtils.isNotEmpty(content.getExt()) ? content.getExt() : new HashMap<>())
                .build();
    }

    private AlarmContentBean sdkRemindToRemind(SDKRemind sdkRemind) {
        if (sdkRemind == null) {
            return null;
        }
        AlarmContentBean remind = AlarmContentBean.builder()
                .id(sdkRemind.getId())
                .year(sdkRemind.getYear())
                .month(sdkRemind.getMonth())
                .day(sdkRemind.getDay())
                .hour(sdkRemind.getHour())
                .minute(sdkRemind.getMinute())
                .date(sdkRemind.getRepeatText())
                .content(sdkRemind.getContent())
                .ext(MapUtils.isNotEmpty(sdkRemind.getExt()) ? sdkRemind.getExt() : new HashMap<>())
                .build();
        remind.setRepeatType(sdkRemind.getRepeatType());
        return remind;
    }

    /**
     * 通过本地设备删除提醒。
     *
     * @param deviceId
     */
    public void delete(String deviceId, SDKRemind sdkRemind, IChannelPublishCallback callback) {
        // A null reminder with a non-null callback fails at once, before any UT record or channel
        // request.
        if (sdkRemind == null && callback != null) {
            callback.onFailed();
            return;
        }
        // 创建 UT 记录。
        SDKUTCenter.skillRemindDelete(deviceId, JSONHelper.toJson(sdkRemind));

        RKSkillManager.remindNative().deleteRemind(deviceId, sdkRemindToRemind(sdkRemind), callback);
    }

    /**
     * 通过本地设备获取提醒列表。
     *
     * @param deviceId
     */
    public void getList(String deviceId, SDKGetRemindListCallback callback) {
        // 创建 UT 记录。
        SDKUTCenter.skillRemindList(deviceId);

        // The callback is stored before the timeout is scheduled and the request is sent, so a
        // reply event that arrives quickly still finds it.
        this.remindListCallback = callback;
        ThreadPoolHelper.getInstance().startScheduleTask(new RemindListTimeoutTask(this), TIMEOUT, TimeUnit.SECONDS);
        RKSkillManager.remindNative().getRemindList(deviceId, new RemindListChannelCallback(this, callback));
    }

    @Subscribe
    public void onRemindEvent(EventRemindBean remindBean) {
        if (remindListCallback == null) {
            return;
        }
        // Shuts down the thread pool's scheduled task, started in getList for the timeout, before
        // the reply is delivered.
        ThreadPoolHelper.getInstance().shutDownScheduledTask();
        List<SDKRemind> sdkRemindList = new ArrayList<>();
        // A null or empty remind list yields an empty list rather than null, so onSucceed always
        // receives a list.
        if (CollectionUtils.isNotEmpty(remindBean.getRemindList())) {
            for (AlarmContentBean content : remindBean.getRemindList()) {
                sdkRemindList.add(remindToSDKRemind(content));
            }
        }
        remindListCallback.onSucceed(sdkRemindList);
        // Clearing the field makes later EventRemindBean events return early until getList stores
        // a new callback.
        remindListCallback = null;
    }
}
