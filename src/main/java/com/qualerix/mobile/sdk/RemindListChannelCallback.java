/*
 * Turns a channel publish result into an SDKGetRemindListCallback result. On failure it shuts down
 * the scheduled task on the shared ThreadPoolHelper, then reports code "-1" with a not-connected
 * message. Success produces no callback here.
 */
package com.qualerix.mobile.sdk;

import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper;
import com.qualerix.mobile.lib.xbase.channel.IChannelPublishCallback;
import com.qualerix.mobile.sdk.callback.SDKGetRemindListCallback;

/**
 * 推送回调
 * 1、取消计时器
 * 2、返回结果
 */
class RemindListChannelCallback implements IChannelPublishCallback {

    final SDKGetRemindListCallback listCallback;
    final SDKSkillRemindHelper remindHelper;

    RemindListChannelCallback(SDKSkillRemindHelper remindHelper, SDKGetRemindListCallback listCallback) {
        this.remindHelper = remindHelper;
        this.listCallback = listCallback;
    }

    @Override
    public void onFailed() {
        ThreadPoolHelper.getInstance().shutDownScheduledTask();
        listCallback.onFailed("-1", "The channel is not connect.");
    }

    @Override
    public void onSucceed() {

    }
}
