/*
 * Turns an alarm-list result from the skill library into the SDK's list callback. Failures pass
 * straight through. On success, each AlarmContentBean in the event is mapped by
 * SDKSkillCloudAlarmHelper.alarmToSDKAlarm, and the list is delivered in the original order.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmContentBean;
import com.qualerix.mobile.lib.entity.event.skill.EventAlarmBean;
import com.qualerix.mobile.sdk.callback.SDKGetAlarmListCallback;
import com.qualerix.mobile.skill.lib.callback.IOperationAlarmCallback;

import java.util.ArrayList;
import java.util.List;

class AlarmListCallbackAdapter implements IOperationAlarmCallback {
    final SDKSkillCloudAlarmHelper cloudAlarmHelper;
    final SDKGetAlarmListCallback callback;

    AlarmListCallbackAdapter(SDKSkillCloudAlarmHelper cloudAlarmHelper, SDKGetAlarmListCallback callback) {
        this.cloudAlarmHelper = cloudAlarmHelper;
        this.callback = callback;
    }

    @Override
    public void onOperationAlarmFailed(String errCode, String errMsg) {
        callback.onFailed(errCode, errMsg);
    }

    @Override
    public void onOperationAlarmSucceed(EventAlarmBean eventAlarmBean) {
        // A null event and an event whose alarm list is null or empty both report success with
        // null rather than an empty list, so SDK callers must null-check.
        if (eventAlarmBean == null || CollectionUtils.isEmpty(eventAlarmBean.getAlarmList())) {
            callback.onSucceed(null);
        } else {
            // Example: an event carrying three alarms yields a three-element list, with each
            // element built by alarmToSDKAlarm.
            List sdkAlarms = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(eventAlarmBean.getAlarmList())) {
                for (AlarmContentBean alarmContentBean : eventAlarmBean.getAlarmList()) {
                    sdkAlarms.add(cloudAlarmHelper.alarmToSDKAlarm(alarmContentBean));
                }
            }
            callback.onSucceed(sdkAlarms);
        }
    }
}
