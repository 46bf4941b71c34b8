/*
 * Holds the slot values of a delete-alarm request: the alarm word, the cancel word and a
 * date-time, all unparsed strings that are null when absent.
 */
package com.qualerix.mobile.lib.entity.bean.skill.alarm;

import com.qualerix.mobile.lib.entity.BaseBean;

/**
 * 删除闹钟的slots
 *
 */
public class AlarmDeleteSlots extends BaseBean {
    // 闹钟
    private String Alarm;
    // 取消
    private String Cancel;
    // 日期
    private String DateTime;

    public AlarmDeleteSlots() {
    }

    public String getAlarm() {
        return Alarm;
    }

    public void setAlarm(String alarm) {
        Alarm = alarm;
    }

    public String getCancel() {
        return Cancel;
    }

    public void setCancel(String cancel) {
        Cancel = cancel;
    }

    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }
}
