/*
 * Manages reminders stored in the cloud for a device. deleteRemind and getList pass the request to
 * the skill library's cloud remind service, wrapping the SDK callback in an adapter that also
 * holds this helper. The two converters map between the library's AlarmContentBean and SDKRemind,
 * keyed by alarmId.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.base.util.MapUtils;
import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmContentBean;
import com.qualerix.mobile.sdk.bean.SDKRemind;
import com.qualerix.mobile.sdk.callback.SDKGetRemindListCallback;
import com.qualerix.mobile.sdk.callback.SDKOperateAlarmCallback;
import com.qualerix.mobile.skill.lib.RKSkillManager;

import java.util.HashMap;

public class SDKSkillCloudRemindHelper {

    /**
     * Maps date to repeatText and replaces a null or empty ext map with a new empty HashMap, so a
     * non-null result always has a non-null ext. A null input returns null.
     */
    final SDKRemind remindToSDKRemind(AlarmContentBean remind) {
        if (remind == null) {
            return null;
        }
        return SDKRemind.builder()
                .alarmId(remind.getAlarmId())
                .year(remind.getYear())
                .month(remind.getMonth())
                .day(remind.getDay())
                .hour(remind.getHour())
                .minute(remind.getMinute())
                .repeatType(remind.getRepeatType())
                .repeatText(remind.getDate())
                .content(remind.getContent())
                .ext(MapUtils.isNotEmpty(remind.getExt()) ? remind.getExt() : new HashMap<>())
                .build();
    }

    private AlarmContentBean sdkRemindToRemind(SDKRemind sdkRemind) {
        if (sdkRemind == null) {
            return null;
        }
        AlarmContentBean remind = AlarmContentBean.builder()
                .alarmId(sdkRemind.getAlarmId())
                .year(sdkRemind.getYear())
                .month(sdkRemind.getMonth())
                .day(sdkRemind.getDay())
                .hour(sdkRemind.getHour())
                .minute(sdkRemind.getMinute())
                .date(sdkRemind.getRepeatText())
                .content(sdkRemind.getContent())
                .ext(MapUtils.isNotEmpty(sdkRemind.getExt()) ? sdkRemind.getExt() : new HashMap<>())
                .build();
        // Here repeatType is set through the setter after build rather than through the builder;
        // the reverse mapping in remindToSDKRemind sets it through the builder.
        remind.setRepeatType(sdkRemind.getRepeatType());
        return remind;
    }

    /**
     * 通过云端方式删除提醒。
     *
     * @param deviceId
     * @param alarmId
     * @param callback
     */
    public void deleteRemind(String deviceId, String alarmId, SDKOperateAlarmCallback callback) {
        // Unlike the local helper's methods, no UT record is created before this cloud request.
        RKSkillManager.remindCloud().deleteRemind(deviceId, alarmId, new RemindOperationCallbackAdapter(this, callback));
    }

    /**
     * 通过云端方式获取提醒列表。
     *
     * @param deviceId
     * @param callback
     */
    public void getList(String deviceId, SDKGetRemindListCallback callback) {
        RKSkillManager.remindCloud().getRemindList(deviceId, new RemindListCallbackAdapter(this, callback));
    }
}
