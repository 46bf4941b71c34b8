/*
 * Groups the four skill helpers (local and cloud, for alarms and for reminders) behind accessors.
 * Each accessor returns the manager's single instance and creates a new one only if the field is
 * null. All four are created with the manager, so creating it also registers the remind helper on
 * the default EventBus.
 */
package com.qualerix.mobile.sdk;

public class SDKSkillManager {

    private SDKSkillAlarmHelper alarm = new SDKSkillAlarmHelper();

    private SDKSkillCloudAlarmHelper cloudAlarm = new SDKSkillCloudAlarmHelper();

    private SDKSkillRemindHelper remind = new SDKSkillRemindHelper();

    private SDKSkillCloudRemindHelper cloudRemind = new SDKSkillCloudRemindHelper();

    SDKSkillManager() {
    }

    public SDKSkillAlarmHelper alarm() {
        if (alarm == null) {
            alarm = new SDKSkillAlarmHelper();
        }
        return alarm;
    }

    public SDKSkillCloudAlarmHelper cloudAlarm() {
        if (cloudAlarm == null) {
            cloudAlarm = new SDKSkillCloudAlarmHelper();
        }
        return cloudAlarm;
    }

    public SDKSkillCloudRemindHelper cloudRemind() {
        if (cloudRemind == null) {
            cloudRemind = new SDKSkillCloudRemindHelper();
        }
        return cloudRemind;
    }

    public SDKSkillRemindHelper remind() {
        if (remind == null) {
            remind = new SDKSkillRemindHelper();
        }
        return remind;
    }

}
