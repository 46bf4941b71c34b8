package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmContentBean;
import com.qualerix.mobile.sdk.bean.SDKAlarm;
import com.qualerix.mobile.sdk.callback.SDKGetAlarmListCallback;
import com.qualerix.mobile.sdk.callback.SDKOperateAlarmCallback;
import com.qualerix.mobile.skill.lib.RKSkillManager;

/**
 * 服务端闹钟功能帮助类
 */
public class SDKSkillCloudAlarmHelper {


    /**
     * 添加闹钟
     * @param deviceId 设备 ID
     * @param sdkAlarm 闹钟
     * @param operateAlarmCallback 闹钟操作回调
     */
    public void addAlarm(String deviceId, SDKAlarm sdkAlarm, SDKOperateAlarmCallback operateAlarmCallback) {
        // Unlike the device alarm helper, this helper does not use EventBus. Each call's result
        // comes back through an adapter built around this helper and the caller's callback.
        AlarmContentBean alarm = sdkAlarmToAlarm(sdkAlarm);
        RKSkillManager.alarmCloud().add(deviceId, alarm, new AddAlarmCallbackAdapter(this, operateAlarmCallback));
    }

    /**
     * 删除闹钟
     * @param deviceId 设备 ID
     * @param alarmId 闹钟 ID
     * @param callback 删除回调
     */
    public void deleteAlarm(String deviceId, String alarmId, SDKOperateAlarmCallback callback) {
        RKSkillManager.alarmCloud().deleteAlarm(deviceId, alarmId,
            new AlarmOperationCallbackAdapter(this, callback));
    }

    /**
     * 请求闹钟列表
     * @param deviceId 设备 ID
     * @param callback 闹钟列表回调
     */
    public void getList(String deviceId, SDKGetAlarmListCallback callback) {
        RKSkillManager.alarmCloud().getAlarmList(deviceId, new AlarmListCallbackAdapter(this, callback));
    }

    /**
     * 更新闹钟设置
     * @param deviceId 设备 ID
     * @param newAlarm 更新后的闹钟
     * @param callback 闹钟操作回调
     */
    public void updateAlarm(String deviceId, SDKAlarm newAlarm, SDKOperateAlarmCallback callback) {
        // The whole alarm is sent, identified by its alarmId. No old alarm is needed, unlike the
        // device alarm helper.
        AlarmContentBean alarm = sdkAlarmToAlarm(newAlarm);
        RKSkillManager.alarmCloud().updateAlarm(deviceId, alarm, new AlarmUpdateCallbackAdapter(this, callback));
    }

    /**
     * 数据转换处理
     */
    final SDKAlarm alarmToSDKAlarm(AlarmContentBean alarm) {
        // Package-private so same-package classes, such as the adapters given this instance, can
        // convert server alarms. Content is read here and written back by sdkAlarmToAlarm.
        if (alarm == null) {
            return null;
        }
        return SDKAlarm.builder()
                    .alarmId(alarm.getAlarmId())
                    .year(alarm.getYear())
                    .month(alarm.getMonth())
                    .day(alarm.getDay())
                    .hour(alarm.getHour())
                    .minute(alarm.getMinute())
                    .repeatType(alarm.getRepeatType())
                    .repeatText(alarm.getDate())
                    .content(alarm.getContent())
                    .topicId(alarm.getTopicId())
                    .topicName(alarm.getTopicName())
                    .build();
    }

    /**
     * 数据转换
     */
    private AlarmContentBean sdkAlarmToAlarm(SDKAlarm sdkAlarm) {
        // This maps alarmId and topic fields, not id or ext as the device alarm helper does. A
        // null alarm converts to null.
        if (sdkAlarm == null) {
            return null;
        }
        return AlarmContentBean
                .builder()
                    .alarmId(sdkAlarm.getAlarmId())
                    .year(sdkAlarm.getYear())
                    .month(sdkAlarm.getMonth())
                    .day(sdkAlarm.getDay())
                    .hour(sdkAlarm.getHour())
                    .minute(sdkAlarm.getMinute())
                    .date(sdkAlarm.getRepeatText())
                    .repeatType(sdkAlarm.getRepeatType())
                    .content(sdkAlarm.getContent())
                    .topicId(sdkAlarm.getTopicId())
                    .topicName(sdkAlarm.getTopicName())
                    .build();
    }
}
