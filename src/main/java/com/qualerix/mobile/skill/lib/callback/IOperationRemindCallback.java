/*
 * Remind operation result: the EventRemindBean on success, else an error code and message.
 */
package com.qualerix.mobile.skill.lib.callback;

import com.qualerix.mobile.lib.entity.event.skill.EventRemindBean;

public interface IOperationRemindCallback {

    void onOperationRemindFailed(String errCode, String errMsg);

    void onOperationRemindSucceed(EventRemindBean eventRemindBean);
}
