/*
 * Runnable that, when run, fails the alarm helper's current alarmListCallback with ERROR_TIMEOUT,
 * or returns without effect if that callback is null.
 */
package com.qualerix.mobile.sdk;

class AlarmListTimeoutTask implements Runnable {
    final SDKSkillAlarmHelper alarmHelper;

    AlarmListTimeoutTask(SDKSkillAlarmHelper alarmHelper) {
        this.alarmHelper = alarmHelper;
    }

    @Override
    public void run() {
        if (alarmHelper.alarmListCallback == null) {
            return;
        }
        alarmHelper.alarmListCallback.onFailed("ERROR_TIMEOUT", "The get alarm list is timeout.");
    }
}
