/*
 * On a successful theme selection, posts an alarm event for the device that carries the new topic
 * id and name from the reply, together with the alarms already cached for that device. The cache
 * itself is not changed. A failure is only logged, because no caller callback is held.
 */
package com.qualerix.mobile.skill.lib;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.RKDevice;
import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmTopic;
import com.qualerix.mobile.lib.entity.event.skill.EventAlarmBean;

import org.greenrobot.eventbus.EventBus;

class SelectAlarmThemeCallback implements HttpCallback<AlarmTopic> {
    final AlarmCloudHelper helper;
    final RKDevice device;

    SelectAlarmThemeCallback(AlarmCloudHelper helper, RKDevice device) {
        this.helper = helper;
        this.device = device;
    }

    @Override
    public void onSucceed(AlarmTopic param) {
        Logger.d("getAlarmList onSucceed =" + param.toString());
        // The alarm list is read from alarmMap, so the device's alarm list should be loaded before
        // a theme is selected.
        EventAlarmBean eventAlarmBean = EventAlarmBean.builder().from(device.getId())
                .topic(param.getTopicId())
                .topicName(param.getName())
                .alarmList(helper.alarmMap.get(device.getId()).getAlarmList())
                .build();

        EventBus.getDefault().post(eventAlarmBean);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.d("selectAlarmTheme failed, errorCode = " + errorCode + ", errorMsg = " + errorMsg);
    }
}
