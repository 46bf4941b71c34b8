/*
 * Adapts the library's alarm operation callback to the SDK's operate callback. Failure forwards
 * the error code and message as given. Success ignores the returned EventAlarmBean and only calls
 * onSucceed with no arguments, so no alarm data reaches the SDK caller.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.entity.event.skill.EventAlarmBean;
import com.qualerix.mobile.sdk.callback.SDKOperateAlarmCallback;
import com.qualerix.mobile.skill.lib.callback.IOperationAlarmCallback;

class AlarmOperationCallbackAdapter implements IOperationAlarmCallback {
    final SDKSkillCloudAlarmHelper cloudAlarmHelper;
    final SDKOperateAlarmCallback callback;

    AlarmOperationCallbackAdapter(SDKSkillCloudAlarmHelper cloudAlarmHelper, SDKOperateAlarmCallback callback) {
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
