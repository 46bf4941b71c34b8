/*
 * Turns the cloud's alarm topic reply into a call on the caller's topic callback. A non-empty
 * topic list goes to the success method, while a null result or an empty list is reported as a
 * failure with code "-1". Request failures pass their code and message straight through.
 */
package com.qualerix.mobile.skill.lib;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmTopicResult;
import com.qualerix.mobile.skill.lib.callback.IGetAlarmTopicCallback;

class AlarmTopicCallback implements HttpCallback<AlarmTopicResult> {
    final AlarmNativeHelper helper;
    /**
     * Unlike the alarm operation callbacks, this one is called without a null check, so it has to
     * be supplied.
     */
    final IGetAlarmTopicCallback callback;

    AlarmTopicCallback(AlarmNativeHelper helper, IGetAlarmTopicCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onSucceed(AlarmTopicResult param) {
        Logger.i("Get the Alarm Topic data succeed, alarmTopicList = " + param);
        if (param == null || CollectionUtils.isEmpty(param.getAlarmTopicList())) {
            callback.onGetAlarmTopicFailed("-1", "The request data empty.");
            return;
        }
        callback.onGetAlarmTopicSucceed(param.getAlarmTopicList());
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("ErrorMag: " + errorMsg);
        callback.onGetAlarmTopicFailed(errorCode, errorMsg);
    }
}
