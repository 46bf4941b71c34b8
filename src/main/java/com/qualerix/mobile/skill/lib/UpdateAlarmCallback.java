/*
 * Completes a cloud alarm update for one device. On success it writes the edited alarm into the
 * helper's cached list and reports the device's cache entry to the optional caller callback. It
 * then posts an event rebuilt from that entry's topic, topic name and alarms. The CloudResponse
 * body is not read, and failures only forward the error code and message.
 */
package com.qualerix.mobile.skill.lib;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmContentBean;
import com.qualerix.mobile.lib.entity.event.skill.EventAlarmBean;
import com.qualerix.mobile.lib.xbase.cloudservices.CloudResponse;
import com.qualerix.mobile.skill.lib.callback.IOperationAlarmCallback;

import org.greenrobot.eventbus.EventBus;

class UpdateAlarmCallback implements HttpCallback<CloudResponse> {
    final AlarmCloudHelper helper;
    final IOperationAlarmCallback callback;
    final String from;
    /**
     * The edited alarm as sent; it is applied to the cache only after the cloud reports success.
     */
    final AlarmContentBean bean;

    UpdateAlarmCallback(AlarmCloudHelper helper, String from, AlarmContentBean bean, IOperationAlarmCallback callback) {
        this.helper = helper;
        this.from = from;
        this.bean = bean;
        this.callback = callback;
    }

    @Override
    public void onSucceed(CloudResponse param) {
        Logger.d("update alarm onSucceed .....");
        // The cache is updated first so that the callback and the event both carry the edited
        // alarm. Both read the entry back from alarmMap, so one must already be cached for this
        // device.
        helper.updateCacheAlarm(from, bean);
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
        Logger.d("update alarm onFailed errorCode = " + errorCode + " ;errorMsg=" + errorMsg);
        if (null != callback) {
            callback.onOperationAlarmFailed(errorCode, errorMsg);
        }
    }
}
