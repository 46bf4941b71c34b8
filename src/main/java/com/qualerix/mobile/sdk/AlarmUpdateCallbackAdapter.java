/*
 * Forwards the outcome of an alarm update from IOperationAlarmCallback to SDKOperateAlarmCallback.
 * On failure the error code and message pass through untouched. On success the EventAlarmBean is
 * discarded and onSucceed is called with no arguments.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.entity.event.skill.EventAlarmBean;
import com.qualerix.mobile.sdk.callback.SDKOperateAlarmCallback;
import com.qualerix.mobile.skill.lib.callback.IOperationAlarmCallback;

class AlarmUpdateCallbackAdapter implements IOperationAlarmCallback {
    final SDKSkillCloudAlarmHelper cloudAlarmHelper;
    final SDKOperateAlarmCallback callback;

    AlarmUpdateCallbackAdapter(SDKSkillCloudAlarmHelper cloudAlarmHelper, SDKOperateAlarmCallback callback) {
        this.cloudAlarmHelper = cloudAlarmHelper;
        this.callback = callback;
    }

    @Override
    public void onOperationAlarmFailed(String errCode, String errMsg) {
        callback.onFailed(errCode, errMsg);
    }

    @Override
    public void onOperationAlarmSucceed(EventAlarmBean eventAlarmBean) {
        callback.onSucceed();
    }
}
