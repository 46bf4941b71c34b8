/*
 * Relays the result of an add-alarm request from the skill library's IOperationAlarmCallback to
 * the SDK's SDKOperateAlarmCallback. On failure the error code and message pass through unchanged.
 * On success it writes a debug log line and signals completion.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.event.skill.EventAlarmBean;
import com.qualerix.mobile.sdk.callback.SDKOperateAlarmCallback;
import com.qualerix.mobile.skill.lib.callback.IOperationAlarmCallback;

class AddAlarmCallbackAdapter implements IOperationAlarmCallback {
    final SDKSkillCloudAlarmHelper cloudAlarmHelper;
    final SDKOperateAlarmCallback callback;

    AddAlarmCallbackAdapter(SDKSkillCloudAlarmHelper cloudAlarmHelper, SDKOperateAlarmCallback callback) {
        this.cloudAlarmHelper = cloudAlarmHelper;
        this.callback = callback;
    }

    @Override
    public void onOperationAlarmFailed(String errCode, String errMsg) {
        callback.onFailed(errCode, errMsg);
    }

    @Override
    public void onOperationAlarmSucceed(EventAlarmBean eventAlarmBean) {
        Logger.d("add cloud alarm success");
        callback.onSucceed();
    }
}
