/*
 * Completes a cloud alarm deletion for one device. On success it removes the alarm with the given
 * id from the helper's cached list and reports the device's updated cache entry to the optional
 * caller callback. It then posts an event rebuilt from that entry's topic, topic name and
 * remaining alarms. The reply body itself is not read, and failures are only forwarded.
 */
package com.qualerix.mobile.skill.lib;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.skill.cloud.AlarmAddData;
import com.qualerix.mobile.lib.entity.event.skill.EventAlarmBean;
import com.qualerix.mobile.skill.lib.callback.IOperationAlarmCallback;

import org.greenrobot.eventbus.EventBus;

class DeleteAlarmCallback implements HttpCallback<AlarmAddData> {
    final AlarmCloudHelper helper;
    final IOperationAlarmCallback callback;
    final String from;
    final String alarmId;

    DeleteAlarmCallback(AlarmCloudHelper helper, String from, String alarmId, IOperationAlarmCallback callback) {
        this.helper = helper;
        this.callback = callback;
        this.from = from;
        this.alarmId = alarmId;
    }

    @Override
    public void onSucceed(AlarmAddData param) {
        // Removal happens before the callback and the event so both see the list without the
        // deleted alarm. Both read the device's entry from alarmMap, so a list is expected to be
        // cached for this device already.
        helper.deleteCacheAlarm(from, alarmId);
        if (null != callback) {
            callback.onOperationAlarmSucceed(helper.alarmMap.get(from));
        }
        EventAlarmBean eventAlarmBean = EventAlarmBean.builder().from(from)
                .topic(helper.alarmMap.get(from).getTopic())
                .topicName(helper.alarmMap.get(from).getTopicName())
                .alarmList(helper.alarmMap.get(from).getAlarmList())
                .build();

        EventBus.getDefault().post(eventAlarmBean);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.d("deleteAlarm onFailed errorCode= " + errorCode + " ;errorMsg=" + errorMsg);
        if (null != callback) {
            callback.onOperationAlarmFailed(errorCode, errorMsg);
        }
    }
}
