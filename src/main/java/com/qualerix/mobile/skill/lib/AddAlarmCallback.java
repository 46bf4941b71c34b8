/*
 * Handles the cloud reply to adding an alarm for one device. On success it puts the returned alarm
 * id onto the submitted alarm and adds that alarm to the helper's cache for the device. It then
 * hands the device's refreshed cache entry to the optional caller callback and broadcasts an event
 * built from it over EventBus. On failure it only forwards the error code and message to the
 * caller callback, if one was given.
 */
package com.qualerix.mobile.skill.lib;

import android.text.TextUtils;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmContentBean;
import com.qualerix.mobile.lib.entity.bean.skill.cloud.AlarmAddData;
import com.qualerix.mobile.lib.entity.event.skill.EventAlarmBean;
import com.qualerix.mobile.skill.lib.callback.IOperationAlarmCallback;

import org.greenrobot.eventbus.EventBus;

class AddAlarmCallback implements HttpCallback<AlarmAddData> {
    final AlarmCloudHelper helper;
    final IOperationAlarmCallback callback;
    final AlarmContentBean bean;
    /**
     * Device id, used both as the key into the helper's alarm cache and as the sender of the
     * posted event.
     */
    final String from;

    AddAlarmCallback(AlarmCloudHelper helper, IOperationAlarmCallback callback, AlarmContentBean bean, String from) {
        this.helper = helper;
        this.callback = callback;
        this.bean = bean;
        this.from = from;
    }

    @Override
    public void onSucceed(AlarmAddData param) {

        final String alarmId = param.getAlarmId();
        Logger.d("add alarm onSucceed alarmId = " + alarmId);
        // An empty id counts as a failure, so nothing is cached and no event is posted. The caller
        // gets the same fixed text as both code and message.
        if (TextUtils.isEmpty(alarmId)) {
            Logger.d("alarmId is empty");
            if (null != callback) {
                callback.onOperationAlarmFailed("ERROR_ALARM_ID_EMPTY", "ERROR_ALARM_ID_EMPTY");
            }
            return;
        }

        bean.setAlarmId(alarmId);
        // Caching must come before the callback and the event, because both read the device's
        // entry back from alarmMap instead of using bean directly.
        helper.addCacheAlarm(from, bean);

        if (null != callback) {
            callback.onOperationAlarmSucceed(helper.alarmMap.get(from));
        }

        // A blank topic id becomes topic 0; otherwise the string is parsed, so "12" gives 12.
        EventAlarmBean alarmBean = EventAlarmBean.builder().from(from)
                .topic(!TextUtils.isEmpty(bean.getTopicId()) ? Integer.valueOf(bean.getTopicId()) : 0)
                .topicName(bean.getTopicName())
                .alarmList(helper.alarmMap.get(from).getAlarmList())
                .build();

        EventBus.getDefault().post(alarmBean);

    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.d("add alarm onFailed errorCode= " + errorCode + " ;errorMsg=" + errorMsg);
        if (null != callback) {
            callback.onOperationAlarmFailed(errorCode, errorMsg);
        }
    }
}
