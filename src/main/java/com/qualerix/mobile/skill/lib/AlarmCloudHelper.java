/*
 * Client for a cloud alarm service, plus an in-memory cache of each device's alarm list. Each
 * public request resolves its device through RKDeviceCenter and reports a fixed error code to the
 * optional callback when the device or input is missing. It then builds a signed JSON body with
 * CloudRequestHelper, using the alarm domain and an intent naming the operation, and posts it to
 * the alarm URL from RKEnvManager. Responses go to separate callback classes, which are given this
 * helper and the ids or alarm involved. The package-private cache methods edit alarmMap in place,
 * and add and update first normalise the alarm date through autoDayUp, which changes the caller's
 * bean.
 */
package com.qualerix.mobile.skill.lib;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmContentBean;
import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmTopic;
import com.qualerix.mobile.lib.entity.bean.skill.cloud.AlarmAddData;
import com.qualerix.mobile.lib.entity.event.skill.EventAlarmBean;
import com.qualerix.mobile.lib.xbase.cloudservices.CloudRequestHelper;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.skill.lib.callback.IOperationAlarmCallback;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AlarmCloudHelper {

    /**
     * Cached alarm lists keyed by device id. The cache methods below only look up and modify
     * existing values; a device with no entry is skipped silently, and none of them creates an
     * entry.
     */
    Map<String, EventAlarmBean> alarmMap = new HashMap<>();

    private AlarmCloudHelper() {

    }

    private static volatile AlarmCloudHelper mInstance;

    /**
     * Lazy singleton using double-checked locking. The volatile field makes sure a thread that
     * sees a non-null instance also sees it fully constructed. The method is package-private, so
     * only this package can reach the helper.
     */
    static AlarmCloudHelper getInstance() {
        if (mInstance == null) {
            synchronized (AlarmCloudHelper.class) {
                if (mInstance == null) {
                    mInstance = new AlarmCloudHelper();
                }
            }
        }

        return mInstance;
    }

    /**
     * Appends without checking for a null alarm or for an existing alarm with the same id, so
     * duplicate entries are kept.
     */
    final void addCacheAlarm(String deviceId, AlarmContentBean deviceAlarm) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        EventAlarmBean eventAlarmBean = alarmMap.get(deviceId);
        if (eventAlarmBean == null) {
            return;
        }
        eventAlarmBean.getAlarmList().add(deviceAlarm);
    }

    /**
     * Copies only the repeat, date and time fields onto the cached alarm. The cached repeatType,
     * second and topic fields stay as they were, and if no id matches, the cache is left
     * unchanged.
     */
    final void updateCacheAlarm(String deviceId, AlarmContentBean updateAlarm) {
        if (updateAlarm == null || TextUtils.isEmpty(deviceId)) {
            Logger.e("updateCacheAlarm updateAlarm or deviceId is null");
            return;
        }
        EventAlarmBean eventAlarmBean = alarmMap.get(deviceId);
        if (eventAlarmBean == null) {
            return;
        }
        List<AlarmContentBean> alarmList = eventAlarmBean.getAlarmList();
        if (CollectionUtils.isEmpty(alarmList)) {
            return;
        }
        String alarmId = updateAlarm.getAlarmId();
        if (TextUtils.isEmpty(alarmId)) {
            Logger.e("updateCacheAlarm alarmId is empty");
            return;
        }
        for (AlarmContentBean deviceAlarm : alarmList) {
            if (alarmId.equals(deviceAlarm.getAlarmId())) {
                deviceAlarm.setRepeat(updateAlarm.getRepeat());
                deviceAlarm.setYear(updateAlarm.getYear());
                deviceAlarm.setMonth(updateAlarm.getMonth());
                deviceAlarm.setDay(updateAlarm.getDay());
                deviceAlarm.setHour(updateAlarm.getHour());
                deviceAlarm.setMinute(updateAlarm.getMinute());
                // Stops at the first match, so with duplicate ids only the earliest entry is
                // updated.
                break;
            }
        }
    }

    /**
     * Removes every cached alarm with the given id, not just the first, so duplicates left by
     * addCacheAlarm are all cleared.
     */
    final void deleteCacheAlarm(String deviceId, String alarmId) {
        if (TextUtils.isEmpty(alarmId) || TextUtils.isEmpty(deviceId)) {
            Logger.e("deleteCacheAlarm alarmId or deviceId is empty");
            return;
        }
        EventAlarmBean eventAlarmBean = alarmMap.get(deviceId);
        if (eventAlarmBean == null) {
            Logger.e("deleteCacheAlarm eventAlarmBean is null");
            return;
        }
        List<AlarmContentBean> alarmList = eventAlarmBean.getAlarmList();
        if (CollectionUtils.isEmpty(alarmList)) {
            return;
        }
        // Removal goes through the iterator because removing from a standard list during a
        // for-each loop throws ConcurrentModificationException.
        Iterator<AlarmContentBean> iterator = alarmList.iterator();
        while (iterator.hasNext()) {
            AlarmContentBean deviceAlarm = iterator.next();
            if (alarmId.equals(deviceAlarm.getAlarmId())) {
                Logger.d("deleteCacheAlarm alarmId=" + alarmId);
                iterator.remove();
            }
        }


    }

    /**
     * 设备主题设置
     */
    public void selectAlarmTheme(int themeId) {

        // Targets the current device rather than a device id, and skips the request silently when
        // there is none, since this method has no callback to report to.
        RKDevice device = RKDeviceCenter.getInstance().getCurrentDevice();
        if (device == null) {
            Logger.d("current device is null");
            return;
        }
        String tempJson = new CloudRequestHelper
                .Builder()
                .setIntent("update_theme")
                .setDeviceId(device.getId())
                .setDeviceType(device.getDevice_type_id())
                .addBusinessParam("topicId", String.valueOf(themeId))
                .setDomain("com.qualerix.alarm")
                .setVersion("1.0.0")
                .addCommonParams()
                .build()
                .sign()
                .toJsonStr();

        // The response is parsed as AlarmTopic and delivered on the UI thread to
        // SelectAlarmThemeCallback, together with the device captured here.
        Logger.d("selectAlarmTheme requestJson = " + tempJson);

        ((PostRequest) HttpRequest.post()
                .url(RKEnvManager.app().getAlarmOrRemindUrl()))
                .jsonStr(tempJson)
                .callbackOnUiThread()
                .build()
                .enqueue(AlarmTopic.class, new SelectAlarmThemeCallback(this, device));

    }

    /**
     * 添加闹钟
     */
    public void add(String deviceId, AlarmContentBean deviceAlarm, IOperationAlarmCallback callback) {
        // The device is looked up by id. A null callback is allowed and simply receives no error
        // report.
        RKDevice device = RKDeviceCenter.getInstance().getDevice(deviceId);
        if (device == null) {
            if (callback != null) {
                callback.onOperationAlarmFailed("ERROR_DEVICE_NOT_FOUND", "ERROR_DEVICE_NOT_FOUND");
            }
            return;
        }
        if (deviceAlarm == null) {
            Logger.e("addAlarm AlarmContentBean is null so failed ");
            if (callback != null) {
                callback.onOperationAlarmFailed("ERROR_ALARM_CONTENT_EMPTY", "ERROR_ALARM_CONTENT_EMPTY");
            }
            return;
        }
        // Must run before transform, because it fills in a zero year, month or day and may move
        // the alarm to the next day. The adjusted values are what is sent, and the same bean is
        // later handed to AddAlarmCallback.
        autoDayUp(deviceAlarm);

        // transform flattens every alarm field into the business parameters; the device id and
        // type tell the service which device the alarm belongs to.
        String tempJson = new CloudRequestHelper.Builder()
                .setIntent("_setup_alarm")
                .setBusinessParams(transform(deviceAlarm))
                .setDeviceId(device.getId())
                .setDeviceType(device.getDevice_type_id())
                .setDomain("com.qualerix.alarm")
                .setVersion("1.0.0")
                .addCommonParams()
                .build()
                .sign()
                .toJsonStr();
        Logger.d("add alarm requestJson = " + tempJson);
        ((PostRequest) HttpRequest.post()
                .url(RKEnvManager.app().getAlarmOrRemindUrl()))
                .jsonStr(tempJson)
                .callbackOnUiThread()
                .build()
                .enqueue(AlarmAddData.class, new AddAlarmCallback(this, callback, deviceAlarm, deviceId));
    }


    /**
     * 删除闹钟
     */
    public void deleteAlarm(String deviceId, String alarmId, IOperationAlarmCallback callback) {
        RKDevice device = RKDeviceCenter.getInstance().getDevice(deviceId);
        if (device == null) {
            Logger.e("deleteAlarm device is null so failed ");
            if (callback != null) {
                callback.onOperationAlarmFailed("ERROR_DEVICE_NOT_FOUND", "ERROR_DEVICE_NOT_FOUND");
            }
            return;
        }
        // Only the alarm id is sent to the server, so no alarm content is needed for a delete.
        if (TextUtils.isEmpty(alarmId)) {
            Logger.e("deleteAlarm alarmId is empty so failed ");
            if (callback != null) {
                callback.onOperationAlarmFailed("ERROR_ALARM_ID_EMPTY", "ERROR_ALARM_ID_EMPTY");
            }
            return;
        }

        String tempJson = new CloudRequestHelper.Builder()
                .setIntent("_cancel_alarm")
                .addBusinessParam("alarmId", alarmId)
                .setDeviceId(device.getId())
                .setDeviceType(device.getDevice_type_id())
                .setDomain("com.qualerix.alarm")
                .setVersion("1.0.0")
                .addCommonParams()
                .build()
                .sign()
                .toJsonStr();

        ((PostRequest) HttpRequest.post()
                .url(RKEnvManager.app().getAlarmOrRemindUrl()))
                .jsonStr(tempJson)
                .build()
                .enqueue(AlarmAddData.class, new DeleteAlarmCallback(this, deviceId, alarmId, callback));
    }

    /**
     * Builds the flat parameter map sent to the server, copying eleven fields under keys that
     * match their getters. It returns null for null input, although add and updateAlarm already
     * reject a null alarm before calling it.
     */
    private Map<String, Object> transform(AlarmContentBean deviceAlarmBean) {
        if (deviceAlarmBean == null) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("alarmId", deviceAlarmBean.getAlarmId());
        map.put("year", deviceAlarmBean.getYear());
        map.put("month", deviceAlarmBean.getMonth());
        map.put("day", deviceAlarmBean.getDay());
        map.put("hour", deviceAlarmBean.getHour());
        map.put("minute", deviceAlarmBean.getMinute());
        map.put("repeat", deviceAlarmBean.getRepeat());
        map.put("repeatType", deviceAlarmBean.getRepeatType());
        map.put("second", deviceAlarmBean.getSecond());
        map.put("topicId", deviceAlarmBean.getTopicId());
        map.put("topicName", deviceAlarmBean.getTopicName());
        return map;
    }

    /**
     * 获取闹钟列表
     */
    public void getAlarmList(String deviceId, IOperationAlarmCallback callback) {
        // No alarm data is sent, only the device identity. The response is parsed as an
        // EventAlarmBean, the same type the cache holds per device, and passed to
        // AlarmListCallback along with deviceId.
        RKDevice device = RKDeviceCenter.getInstance().getDevice(deviceId);
        if (device == null) {
            Logger.d("device = " + deviceId + " is null");
            if (callback != null) {
                callback.onOperationAlarmFailed("ERROR_DEVICE_NOT_FOUND", "ERROR_DEVICE_NOT_FOUND");
            }
            return;
        }
        String tempJson = new CloudRequestHelper.Builder()
                .setIntent("_query_alarm")
                .setDeviceId(device.getId())
                .setDeviceType(device.getDevice_type_id())
                .setDomain("com.qualerix.alarm")
                .setVersion("1.0.0")
                .addCommonParams()
                .build()
                .sign()
                .toJsonStr();

        Logger.d("getAlarmList requestJson = " + tempJson);
        ((PostRequest) HttpRequest.post()
                .url(RKEnvManager.app().getAlarmOrRemindUrl()))
                .jsonStr(tempJson)
                .callbackOnUiThread()
                .build()
                .enqueue(EventAlarmBean.class, new AlarmListCallback(this, deviceId, callback));
    }


    /**
     * 修改闹钟
     */
    public void updateAlarm(String deviceId, AlarmContentBean updateAlarm, IOperationAlarmCallback callback) {
        RKDevice device = RKDeviceCenter.getInstance().getDevice(deviceId);
        if (device == null) {
            if (callback != null) {
                callback.onOperationAlarmFailed("ERROR_DEVICE_NOT_FOUND", "ERROR_DEVICE_NOT_FOUND");
            }
            return;
        }
        // Unlike add, an update must name an existing alarm id; a missing id is reported as
        // ERROR_ALARM_IS_INVALID.
        if (updateAlarm == null || TextUtils.isEmpty(updateAlarm.getAlarmId())) {
            Logger.e("addAlarm AlarmContentBean is null or alarmId is empty so failed ");
            if (callback != null) {
                callback.onOperationAlarmFailed("ERROR_ALARM_IS_INVALID", "ERROR_ALARM_IS_INVALID");
            }
            return;
        }

        // Same date normalisation as in add. The bean is changed in place before it is sent and
        // before it reaches UpdateAlarmCallback.
        autoDayUp(updateAlarm);
        String tempJson = new CloudRequestHelper.Builder()
                .setIntent("_update_alarm")
                .setBusinessParams(transform(updateAlarm))
                .setDeviceId(device.getId())
                .setDeviceType(device.getDevice_type_id())
                .setDomain("com.qualerix.alarm")
                .setVersion("1.0.0")
                .addCommonParams()
                .build()
                .sign()
                .toJsonStr();

        Logger.d("update alarm requestJson = " + tempJson);
        ((PostRequest) HttpRequest.post()
                .url(RKEnvManager.app().getAlarmOrRemindUrl()))
                .jsonStr(tempJson)
                .build()
                .enqueue(new UpdateAlarmCallback(this, deviceId, updateAlarm, callback));
    }

    /**
     * 创建闹钟时，如果天发生变化，自动给他+1
     */
    private void autoDayUp(AlarmContentBean deviceAlarm) {
        if (deviceAlarm == null) {
            return;
        }
        // One Calendar snapshot supplies both today's date and, further down, the next-day date,
        // so both come from the same instant.
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1-based month that is stored in the
        // bean here and compared below.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // A zero field counts as unset and is filled in from today, so an alarm with no date at
        // all is treated as an alarm for today.
        if (deviceAlarm.getYear() == 0) {
            deviceAlarm.setYear(currentYear);
        }
        if (deviceAlarm.getMonth() == 0) {
            deviceAlarm.setMonth(currentMonth);
        }
        if (deviceAlarm.getDay() == 0) {
            deviceAlarm.setDay(currentDay);
        }
        // Only an alarm dated today can need moving; any other date, past or future, is left
        // exactly as given.
        if (currentDay != deviceAlarm.getDay() || currentMonth != deviceAlarm.getMonth()
                || currentYear != deviceAlarm.getYear()) {
            return;
        }

        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);

        int selectHour = deviceAlarm.getHour();
        int selectMinute = deviceAlarm.getMinute();

        // The time check continues only when repeatType is exactly the empty string; any other
        // value, including null, returns here with the date unchanged.
        if (!"".equals(deviceAlarm.getRepeatType())) {
            return;
        }

        // Both times become minutes since midnight so a single comparison is enough, e.g. 07:30
        // gives 7 * 60 + 30 = 450.
        int selectTime = selectHour * 60 + selectMinute;
        int currentTime = currentHour * 60 + currentMinute;

        // An alarm at or before the current minute is moved to the next day. For example, at 14:30
        // (870) an alarm set for 14:30 (870) moves, while one for 14:31 (871) stays today.
        // Calendar.add rolls over month and year boundaries, so the last day of a month becomes
        // day 1 of the next month.
        if (selectTime <= currentTime) { // 天数+1
            Logger.w("selectTime < currentTime so day ++ auto");
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            deviceAlarm.setYear(calendar.get(Calendar.YEAR));
            deviceAlarm.setMonth(calendar.get(Calendar.MONTH) + 1);
            deviceAlarm.setDay(calendar.get(Calendar.DAY_OF_MONTH));
        }

    }
}
