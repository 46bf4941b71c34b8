/*
 * Receives a device's alarm list from the cloud and tags it with the device id. It stores it as
 * that device's entry in the helper's alarm cache, replacing any earlier entry, and passes the
 * cached object to the optional caller callback. It then posts a new event object carrying the
 * same device id, topic, topic name and alarm list. Failures are only forwarded to the caller
 * callback.
 */
package com.qualerix.mobile.skill.lib;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.event.skill.EventAlarmBean;
import com.qualerix.mobile.skill.lib.callback.IOperationAlarmCallback;

import org.greenrobot.eventbus.EventBus;

class AlarmListCallback implements HttpCallback<EventAlarmBean> {
    final AlarmCloudHelper helper;
    final IOperationAlarmCallback callback;
    final String from;

    AlarmListCallback(AlarmCloudHelper helper, String from, IOperationAlarmCallback callback) {
        this.helper = helper;
        this.callback = callback;
        this.from = from;
    }

    @Override
    public void onSucceed(EventAlarmBean param) {
        Logger.d("getAlarmList onSucceed = " + param.toString());

        // Overwrites any from value in the response so that the cached entry and the posted event
        // both name the requested device.
        param.setFrom(from);
        helper.alarmMap.put(from, param);
        if (null != callback) {
            callback.onOperationAlarmSucceed(param);
        }

        EventAlarmBean bean = EventAlarmBean.builder()
                .from(param.getFrom())
                .topic(param.getTopic())
                .topicName(param.getTopicName())
                .alarmList(param.getAlarmList())
                .build();
        EventBus.getDefault().post(bean);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.d("getAlarmList failed, errorCode = " + errorCode + ", errorMsg = " + errorMsg);
        if (null != callback) {
            callback.onOperationAlarmFailed(errorCode, errorMsg);
        }
    }
}
