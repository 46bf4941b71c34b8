/*
 * Keeps one shared, lazily created helper that asks the cloud for a device's reminder list or
 * deletes one reminder, and holds each device's list in memory. Both requests look up the device
 * and build a signed JSON body with an intent name and the device's id and type. They post it to
 * the environment's alarm-or-remind URL. The reply goes to RemindListCallback or
 * DeleteRemindCallback, which update remindMap and notify the caller and EventBus. A list should
 * be fetched before deleting, because the delete callback reads the cached entry for that device.
 */
package com.qualerix.mobile.skill.lib;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmContentBean;
import com.qualerix.mobile.lib.entity.bean.skill.cloud.AlarmAddData;
import com.qualerix.mobile.lib.entity.event.skill.EventRemindBean;
import com.qualerix.mobile.lib.xbase.cloudservices.CloudRequestHelper;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;
import com.qualerix.mobile.skill.lib.callback.IOperationRemindCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Function:
 * <p/>
 * 在{@link RemindCloudHelper}中对云端返回的响应做了处理。
 * 如果业务方想要获取状态，可通过设置回调获取。
 * 同时会通过EventBus将操作后获取到的数据传递出来
 */
public class RemindCloudHelper {

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile RemindCloudHelper mInstance;

    /**
     * 提醒缓存Map
     * key : deviceId
     * value : EventRemindBean
     */
    Map<String, EventRemindBean> remindMap = new HashMap<>();

    private RemindCloudHelper() {
    }

    /**
     * Removes, in place, every entry in the device's cached reminder list whose alarm id equals
     * alarmId. A blank id or device id, a missing cache entry or an empty list leaves the cache as
     * it is. Called by DeleteRemindCallback once the cloud reports success.
     */
    final void deleteCacheAlarm(String deviceId, String alarmId) {
        if (TextUtils.isEmpty(alarmId) || TextUtils.isEmpty(deviceId)) {
            Logger.e("deleteCacheAlarm alarmId or deviceId is empty");
            return;
        }

        EventRemindBean eventAlarmBean = remindMap.get(deviceId);
        if (eventAlarmBean == null) {
            Logger.e("deleteCacheAlarm eventAlarmBean is null");
            return;
        }

        List<AlarmContentBean> alarmInfoList = eventAlarmBean.getRemindList();

        if (CollectionUtils.isEmpty(alarmInfoList)) {
            return;
        }

        // An Iterator is used so that entries can be removed during the walk without a
        // ConcurrentModificationException; if two entries share the id, both are removed.
        Iterator<AlarmContentBean> iterator = alarmInfoList.iterator();
        while (iterator.hasNext()) {
            AlarmContentBean alarmInfoBean = iterator.next();
            if (alarmId.equals(alarmInfoBean.getAlarmId())) {
                Logger.d("deleteCacheRemind remindId=" + alarmId);
                iterator.remove();
            }
        }
    }

    /**
     * Get RemindCloudHelper single instance
     */
    static RemindCloudHelper getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check keeps two threads that both saw null from each creating an instance.
        if (mInstance == null) {
            synchronized (RemindCloudHelper.class) {
                if (mInstance == null) {
                    mInstance = new RemindCloudHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 删除提醒
     *
     * @param deviceId   设备Id
     * @param remindId   要删除的提醒id
     * @param callback   回调
     */
    public void deleteRemind(final String deviceId, final String remindId, final IOperationRemindCallback callback) {

        // An unknown device or a blank reminder id ends the call after a log line, and the
        // callback is not invoked, so the caller gets no reply.
        RKDevice device = RKDeviceCenter.getInstance().getDevice(deviceId);
        if (device == null) {
            Logger.e("deleteRemind device is null so failed ");
            return;
        }

        if (TextUtils.isEmpty(remindId)) {
            Logger.e("deleteRemind remindId is empty so failed ");
            return;
        }

        // The reminder id is sent under the business parameter name alarmId. Unlike getRemindList,
        // this request is built without callbackOnUiThread.
        String jsonStr = new CloudRequestHelper.Builder().setIntent("_cancel_remind").addBusinessParam("alarmId", remindId)
                .setDeviceId(device.getId()).setDeviceType(device.getDevice_type_id()).setDomain("com.qualerix.alarm")
                .setVersion("1.0.0").addCommonParams().build().sign().toJsonStr();

        ((PostRequest) HttpRequest.post().url(RKEnvManager.app().getAlarmOrRemindUrl())).jsonStr(jsonStr).build()
                .enqueue(AlarmAddData.class, new DeleteRemindCallback(this, deviceId, remindId, callback));
    }

    /**
     * 获取提醒列表
     *
     * @param deviceId 玲珑镜的Id
     * @param callback 获取提醒的回调
     */
    public void getRemindList(String deviceId, final IOperationRemindCallback callback) {
        // An unknown device ends the call after a log line, without calling the callback.
        RKDevice device = RKDeviceCenter.getInstance().getDevice(deviceId);
        if (null == device) {
            Logger.d("device = " + deviceId + " is null");
            return;
        }

        // A list query sets no business parameters; only the device's id and type identify what to
        // return.
        String jsonStr = new CloudRequestHelper.Builder().setIntent("_query_remind").setDeviceId(device.getId())
                .setDeviceType(device.getDevice_type_id()).setDomain("com.qualerix.alarm").setBusinessParams(null)
                .setVersion("1.0.0").addCommonParams().build().sign().toJsonStr();

        Logger.d("getRemindList requestJson = " + jsonStr);

        ((PostRequest) HttpRequest.post().url(RKEnvManager.app().getAlarmOrRemindUrl())).jsonStr(jsonStr)
                .callbackOnUiThread().build().enqueue(EventRemindBean.class, new RemindListCallback(this, deviceId, callback));
    }
}
