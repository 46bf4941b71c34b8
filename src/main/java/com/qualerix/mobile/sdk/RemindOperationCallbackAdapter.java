/*
 * Bridges a remind operation's result from IOperationRemindCallback to SDKOperateAlarmCallback, so
 * remind operations report through the alarm operate callback type. Failure forwards the code and
 * message as given. Success drops the EventRemindBean and calls onSucceed with no data.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.entity.event.skill.EventRemindBean;
import com.qualerix.mobile.sdk.callback.SDKOperateAlarmCallback;
import com.qualerix.mobile.skill.lib.callback.IOperationRemindCallback;

class RemindOperationCallbackAdapter implements IOperationRemindCallback {
    final SDKSkillCloudRemindHelper cloudRemindHelper;
    final SDKOperateAlarmCallback callback;

    RemindOperationCallbackAdapter(SDKSkillCloudRemindHelper cloudRemindHelper, SDKOperateAlarmCallback callback) {
        this.cloudRemindHelper = cloudRemindHelper;
        this.callback = callback;
    }

    @Override
    public void onOperationRemindFailed(String errCode, String errMsg) {
        callback.onFailed(errCode, errMsg);
    }

    @Override
    public void onOperationRemindSucceed(EventRemindBean eventRemindBean) {
        callback.onSucceed();
    }
}
