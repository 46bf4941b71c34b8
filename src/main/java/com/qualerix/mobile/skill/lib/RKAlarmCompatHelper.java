/*
 * Routes alarm operations to either the cloud helper or the native channel helper, choosing on
 * each call with AlarmUtil.isSupportCloudAlarm on the device id. Every route passes a null
 * callback, so callers get no result or failure signal back. Add, delete, theme and update act on
 * the current device from RKDeviceCenter and return early when its id is empty. getAlarmList takes
 * the id from the caller and has no such check.
 */
package com.qualerix.mobile.skill.lib;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmContentBean;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;
import com.qualerix.mobile.skill.lib.util.AlarmUtil;

/**
 * QA: 设置闹钟，删除闹钟，查询闹钟列表，修改闹钟 做兼容
 * 先对设备类型进行过滤，属于云端设备则使用对应的云端方法，否则程序走默认的闹钟实现
 */
public class RKAlarmCompatHelper {

    private static volatile RKAlarmCompatHelper instance;

    public static RKAlarmCompatHelper getInstance() {
        if (instance == null) {
            synchronized (RKAlarmCompatHelper.class) {
                if (instance == null) {
                    instance = new RKAlarmCompatHelper();
                }
            }
        }
        return instance;
    }

    private RKAlarmCompatHelper() {

    }

    /**
     * 添加闹钟，根据设备类型选择对应的实现
     *
     * @param contentBean
     */
    public void addAlarm(AlarmContentBean contentBean, String type) {
        String deviceId = RKDeviceCenter.getInstance().getCurrentDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            Logger.d("current deviceId is empty");
            return;
        }

        if (AlarmUtil.isSupportCloudAlarm(deviceId)) {// 如果是云端设备，使用对应的名字
            AlarmCloudHelper.getInstance().add(deviceId, contentBean, null);
        } else {
            // The native path uses the deprecated hour-and-minute overload, so the bean's date is
            // ignored. The date comes from the phone clock, rolling to the next day when the
            // repeat type is empty. contentBean is not null-checked here, unlike in deleteAlarm.
            AlarmNativeHelper.getInstance().add(deviceId, contentBean.getHour(), contentBean.getMinute(), AlarmUtil.getRepeatType(type), null);
        }
    }

    /**
     * 删除闹钟，根据设备类型选择对应的实现
     *
     * @param contentBean
     */
    public void deleteAlarm(AlarmContentBean contentBean) {
        if (contentBean == null) {
            Logger.d("alarmContentBean is null");
            return;
        }

        String deviceId = RKDeviceCenter.getInstance().getCurrentDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            Logger.d("current deviceId is empty");
            return;
        }

        if (AlarmUtil.isSupportCloudAlarm(deviceId)) {// 如果是云端设备，使用对应的名字
            // The cloud path identifies the alarm by its id alone. The native path sends the whole
            // bean, so the device matches on date, time and repeat.
            AlarmCloudHelper.getInstance().deleteAlarm(deviceId, contentBean.getAlarmId(), null);
        } else {
            AlarmNativeHelper.getInstance().delete(deviceId, contentBean, null);
        }
    }

    /**
     * @param deviceId 设备ID
     */
    public void getAlarmList(String deviceId) {
        if (AlarmUtil.isSupportCloudAlarm(deviceId)) {// 如果是云端设备，使用对应的名字
            AlarmCloudHelper.getInstance().getAlarmList(deviceId, null);
        } else {
            AlarmNativeHelper.getInstance().requestList(deviceId, null);
        }
    }

    public void selectAlarmTopic(int topic) {
        String deviceId = RKDeviceCenter.getInstance().getCurrentDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            Logger.d("current deviceId is empty");
            return;
        }

        if (AlarmUtil.isSupportCloudAlarm(deviceId)) {// 如果是云端设备，使用对应的名字
            AlarmCloudHelper.getInstance().selectAlarmTheme(topic);
        } else {
            AlarmNativeHelper.getInstance().selectTheme(topic, null);
        }
    }

    /**
     * oldContentBean is used without a null check on both paths.
     */
    public void updateAlarm(AlarmContentBean oldContentBean, int hour, int minute, String newRepeat) {
        String deviceId = RKDeviceCenter.getInstance().getCurrentDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            Logger.d("current deviceId is empty");
            return;
        }

        if (AlarmUtil.isSupportCloudAlarm(deviceId)) {// 如果是云端设备，使用对应的名字
            // The cloud path edits the caller's bean in place, so after this call oldContentBean
            // holds the new hour, minute and repeat. Its repeatType is not recomputed.
            oldContentBean.setHour(hour);
            oldContentBean.setMinute(minute);
            oldContentBean.setRepeat(newRepeat);
            AlarmCloudHelper.getInstance().updateAlarm(deviceId, oldContentBean, null);
        } else {
            // The native path clones first because update needs both the unchanged old values for
            // dateTime and the new ones for specificTime. Editing the original would send the new
            // time in both.
            AlarmContentBean newBean = (AlarmContentBean) oldContentBean.clone();
            newBean.setHour(hour);
            newBean.setMinute(minute);
            newBean.setRepeat(newRepeat);
            newBean.setRepeatType(AlarmUtil.getRepeatType(newRepeat));
            AlarmNativeHelper.getInstance().update(deviceId, oldContentBean, newBean, null);
        }
    }
}
