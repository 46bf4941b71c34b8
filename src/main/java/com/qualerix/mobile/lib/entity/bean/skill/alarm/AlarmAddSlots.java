/*
 * Holds the slot values of an add-alarm request: alarm type, date-time text, a helper phrase, the
 * reminder text, a set-up word and a phone flag. Gson maps fields by their declared names, so the
 * capitalized names (Alarm, DateTime and so on) match JSON keys of the same spelling.
 * remindContent needs @SerializedName because its key starts with a capital and its field does
 * not.
 */
package com.qualerix.mobile.lib.entity.bean.skill.alarm;

import com.google.gson.annotations.SerializedName;
import com.qualerix.mobile.lib.entity.BaseBean;

/**
 * 设置闹钟的Slots
 *
 */
public class AlarmAddSlots extends BaseBean {
    // 闹钟类型
    private String Alarm;
    // 闹钟时间
    private String DateTime;
    // 帮我
    private String PleaseHelpMe;
    // 闹钟提示语
    @SerializedName("RemindContent")
    private String remindContent;
    // 设置
    private String SetUp;
    // 电话
    private boolean isPhone;

    public AlarmAddSlots() {
    }

    public String getAlarm() {
        return Alarm;
    }

    public void setAlarm(String alarm) {
        Alarm = alarm;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    /**
     * The doubled "Is" comes from the field name isPhone; the flag is false when unset.
     */
    public boolean isIsPhone() {
        return isPhone;
    }

    public void setIsPhone(boolean isPhone) {
        this.isPhone = isPhone;
    }

    public String getPleaseHelpMe() {
        return PleaseHelpMe;
    }

    public void setPleaseHelpMe(String pleaseHelpMe) {
        PleaseHelpMe = pleaseHelpMe;
    }

    public String getRemindContent() {
        return remindContent;
    }

    public void setRemindContent(String remindContent) {
        this.remindContent = remindContent;
    }

    public String getSetUp() {
        return SetUp;
    }

    public void setSetUp(String setUp) {
        SetUp = setUp;
    }
}
