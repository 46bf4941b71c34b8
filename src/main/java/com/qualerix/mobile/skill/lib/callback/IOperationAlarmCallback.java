/*
 * Alarm operation result: the EventAlarmBean on success, else an error code and message.
 */
package com.qualerix.mobile.skill.lib.callback;

import com.qualerix.mobile.lib.entity.event.skill.EventAlarmBean;

public interface IOperationAlarmCallback {

    void onOperationAlarmFailed(String errCode, String errMsg);

    void onOperationAlarmSucceed(EventAlarmBean eventAlarmBean);
}
