/*
 * Alarm-topic request result: a string list, or error code and message.
 */
package com.qualerix.mobile.skill.lib.callback;

import java.util.List;

public interface IGetAlarmTopicCallback {

    void onGetAlarmTopicSucceed(List<String> list);

    void onGetAlarmTopicFailed(String errorCode, String errorMsg);
}
