/*
 * Converts a remind-list result from IOperationRemindCallback into the SDK's remind list callback.
 * Failures are forwarded unchanged. On success, every entry of the event's remind list, typed
 * AlarmContentBean, is mapped through SDKSkillCloudRemindHelper.remindToSDKRemind and passed on in
 * order.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmContentBean;
import com.qualerix.mobile.lib.entity.event.skill.EventRemindBean;
import com.qualerix.mobile.sdk.callback.SDKGetRemindListCallback;
import com.qualerix.mobile.skill.lib.callback.IOperationRemindCallback;

import java.util.ArrayList;
import java.util.List;

class RemindListCallbackAdapter implements IOperationRemindCallback {
    final SDKSkillCloudRemindHelper cloudRemindHelper;
    final SDKGetRemindListCallback callback;

    RemindListCallbackAdapter(SDKSkillCloudRemindHelper cloudRemindHelper, SDKGetRemindListCallback callback) {
        this.cloudRemindHelper = cloudRemindHelper;
        this.callback = callback;
    }

    @Override
    public void onOperationRemindFailed(String errCode, String errMsg) {
        callback.onFailed(errCode, errMsg);
    }

    @Override
    public void onOperationRemindSucceed(EventRemindBean eventRemindBean) {
        // A null event, or a remind list that is null or empty, yields onSucceed(null), so callers
        // never receive an empty list from this path.
        if (eventRemindBean == null || CollectionUtils.isEmpty(eventRemindBean.getRemindList())) {
            callback.onSucceed(null);
        } else {
            // For example, four reminders in the event produce a four-element list, each built by
            // remindToSDKRemind.
            List sdkRemindList = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(eventRemindBean.getRemindList())) {
                for (AlarmContentBean remindContentBean : eventRemindBean.getRemindList()) {
                    sdkRemindList.add(cloudRemindHelper.remindToSDKRemind(remindContentBean));
                }
            }
            callback.onSucceed(sdkRemindList);
        }
    }
}
