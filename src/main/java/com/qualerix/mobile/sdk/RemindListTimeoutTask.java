/*
 * Runnable that, when run, fails the remind helper's current remindListCallback with an
 * ERROR_TIMEOUT code, or returns without effect if that callback is null.
 */
package com.qualerix.mobile.sdk;

class RemindListTimeoutTask implements Runnable {
    final SDKSkillRemindHelper remindHelper;

    RemindListTimeoutTask(SDKSkillRemindHelper remindHelper) {
        this.remindHelper = remindHelper;
    }

    @Override
    public void run() {
        if (remindHelper.remindListCallback == null) {
            return;
        }
        remindHelper.remindListCallback.onFailed("ERROR_TIMEOUT", "The get alarm list is timeout.");
    }
}
