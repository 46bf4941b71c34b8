/*
 * Callback for the alarm list: it receives a list of SDKAlarm entries on success, or an error code
 * and a message on failure.
 */
package com.qualerix.mobile.sdk.callback;

import com.qualerix.mobile.sdk.bean.SDKAlarm;
import java.util.List;

public interface SDKGetAlarmListCallback {

    void onSucceed(List<SDKAlarm> alarmList);

    void onFailed(String errorCode, String errorMsg);
}
