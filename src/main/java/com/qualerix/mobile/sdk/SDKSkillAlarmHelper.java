/*
 * Adds, deletes, updates and lists alarms on a device through RKSkillManager.alarmNative. It
 * converts between SDKAlarm and AlarmContentBean and records each operation with SDKUTCenter. Add,
 * delete and update report through the caller's IChannelPublishCallback. Listing is asynchronous:
 * getList saves the callback in one field, schedules a 15-second timeout task and sends the
 * request without a callback. The list then arrives as an EventAlarmBean through EventBus, where
 * onAlarmEvent cancels scheduled tasks, converts the alarms and delivers them once.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.MapUtils;
import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmContentBean;
import com.qualerix.mobile.lib.entity.event.skill.EventAlarmBean;
import com.qualerix.mobile.lib.xbase.channel.IChannelPublishCallback;
import com.qualerix.mobile.sdk.bean.SDKAlarm;
import com.qualerix.mobile.sdk.callback.SDKGetAlarmListCallback;
import com.qualerix.mobile.sdk.ut.SDKUTCenter;
import com.qualerix.mobile.skill.lib.RKSkillManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 闹钟技能
 */
public class SDKSkillAlarmHelper {

    /**
     * Used with TimeUnit.SECONDS, so the list timeout task runs 15 seconds after getList.
     */
    private static final int TIMEOUT = 15;// 设置查询超时时间

    // 闹钟查询回调
    SDKGetAlarmListCallback alarmListCallback;

    /**
     * Registration makes onAlarmEvent receive list replies. Without it, getList would only ever
     * end through its timeout.
     */
    SDKSkillAlarmHelper() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 添加闹钟
     */
    public void add(String deviceId, SDKAlarm alarm, IChannelPublishCallback callback) {
        // A null alarm fails at once through onFailed, and no usage event is recorded.
        if (alarm == null) {
            Logger.e("The alarm is null.");
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        // The whole alarm is serialized to JSON for the usage event.
        SDKUTCenter.skillAlarmAdd(deviceId, JSONHelper.toJson(alarm));
        // The repeat type is passed twice: inside the converted bean and as its own argument.
        RKSkillManager.alarmNative().add(deviceId, sdkAlarmToAlarm(alarm), alarm.getRepeatType(), callback);
    }


    /**
     * 删除闹钟
     */
    public void delete(String deviceId, SDKAlarm alarm, IChannelPublishCallback callback) {
        if (alarm == null) {
            Logger.e("The alarm is null.");
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        SDKUTCenter.skillAlarmDelete(deviceId, JSONHelper.toJson(alarm));
        RKSkillManager.alarmNative().delete(deviceId, sdkAlarmToAlarm(alarm), callback);
    }

    /**
     * 获取闹钟列表
     */
    public void getList(final String deviceId, final SDKGetAlarmListCallback alarmListCallback) {
        SDKUTCenter.skillAlarmList(deviceId);
        // Only one list request can be pending at a time. A second call replaces the stored
        // callback, so the next event answers the latest caller.
        this.alarmListCallback = alarmListCallback;
        // 开启查询闹钟列表超时任务
        ThreadPoolHelper.getInstance().startScheduleTask(new AlarmListTimeoutTask(this), TIMEOUT, TimeUnit.SECONDS);
        // The request has no callback of its own; the reply comes back only through onAlarmEvent.
        RKSkillManager.alarmNative().requestList(deviceId, null);
    }

    /**
     * 更新闹钟
     */
    public void update(String deviceId, SDKAlarm oldAlarm, SDKAlarm newAlarm, IChannelPublishCallback callback) {
        // Both alarms must be non-null, because the old one identifies what is being replaced.
        if (oldAlarm == null || newAlarm == null) {
            Logger.e("The alarm is null.");
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        SDKUTCenter.skillAlarmUpdate(deviceId, JSONHelper.toJson(oldAlarm), JSONHelper.toJson(newAlarm));
        RKSkillManager.alarmNative().update(deviceId, sdkAlarmToAlarm(oldAlarm),
            sdkAlarmToAlarm(newAlarm), callback);
    }

    /**
     * 闹钟数据实体类转换
     */
    private AlarmContentBean sdkAlarmToAlarm(SDKAlarm sdkAlarm) {
        if (sdkAlarm == null) {
            return null;
        }
        // The repeat text is sent in the bean's date field. A null or empty ext map becomes a new
        // empty HashMap, so the bean always carries a map.
        AlarmContentBean alarm = AlarmContentBean
                .builder()
                .id(sdkAlarm.getId())
                .year(sdkAlarm.getYear())
                .month(sdkAlarm.getMonth())
                .day(sdkAlarm.getDay())
                .hour(sdkAlarm.getHour())
                .minute(sdkAlarm.getMinute())
                .date(sdkAlarm.getRepeatText())
                .ext(MapUtils.isNotEmpty(sdkAlarm.getExt()) ? sdkAlarm.getExt() : new HashMap<>())
                .build();
        // The repeat type is not part of this builder chain, so it is set on the built bean.
        alarm.setRepeatType(sdkAlarm.getRepeatType());
        return alarm;
    }

    /**
     * 闹钟数据实体类转换
     */
    private SDKAlarm alarmToSDKAlarm(AlarmContentBean alarm) {
        if (alarm == null) {
            return null;
        }
        // The reverse of sdkAlarmToAlarm: the bean's date field becomes repeatText. An empty or
        // null ext map again becomes a new empty map.
        return SDKAlarm.builder()
                .id(alarm.getId())
                .year(alarm.getYear())
                .month(alarm.getMonth())
                .day(alarm.getDay())
                .hour(alarm.getHour())
                .minute(alarm.getMinute())
                .repeatType(alarm.getRepeatType())
                .repeatText(alarm.getDate())
                .ext(MapUtils.isNotEmpty(alarm.getExt()) ? alarm.getExt() : new HashMap<>())
                .build();
    }

    // --------------------------------------- event ----------------------------------------

    /**
     * 接受闹钟消息
     */
    @Subscribe
    public void onAlarmEvent(EventAlarmBean eventAlarm) {
        // Events that arrive while no getList is pending, or after one has already been answered,
        // are ignored.
        if (alarmListCallback == null) {
            return;
        }
        // 取消超时任务
        ThreadPoolHelper.getInstance().shutDownScheduledTask();
        // If the event has no alarms, the callback still succeeds, with an empty list.
        List<SDKAlarm> sdkAlarmList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(eventAlarm.getAlarmList())) {
            for (AlarmContentBean alarm : eventAlarm.getAlarmList()) {
                sdkAlarmList.add(alarmToSDKAlarm(alarm));
            }
        }
        // Runs on the thread EventBus uses to deliver this event.
        alarmListCallback.onSucceed(sdkAlarmList);
        // Cleared so that later alarm events are ignored until the next getList.
        alarmListCallback = null;
    }
}
