/*
 * Holds a specific alarm time with year, month, day, hour and minute as strings, plus a repeat
 * type and extra parameters. It has the same parts as AlarmDateTime but no DayZone, and its parts
 * are text, so callers must convert them to numbers themselves.
 */
package com.qualerix.mobile.lib.entity.bean.skill.alarm;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.Map;

/**
 * 具体的时间类型
 *
 */

public class AlarmSpecificTime extends BaseBean {
    /**
     * Strings, so an absent part is null rather than 0 as in AlarmDateTime. Code that parses these
     * with Integer.parseInt must handle null and non-digit text, which throw
     * NumberFormatException.
     */
    private String AbsYear;
    private String AbsMonth;
    private String AbsDay;
    private String AbsHour;
    private String AbsMinute;
    /**
     * Free text; AlarmContentBean's repeat mapping recognizes D1 to D7, WEEKDAY, DAY and WEEKEND.
     */
    private String RepeatType;
    private Map<String, String> ext;

    public AlarmSpecificTime() {
    }

    public String getAbsDay() {
        return AbsDay;
    }

    public void setAbsDay(String absDay) {
        AbsDay = absDay;
    }

    public String getAbsMonth() {
        return AbsMonth;
    }

    public void setAbsMonth(String absMonth) {
        AbsMonth = absMonth;
    }

    public String getAbsYear() {
        return AbsYear;
    }

    public void setAbsYear(String absYear) {
        AbsYear = absYear;
    }

    public String getAbsHour() {
        return AbsHour;
    }

    public void setAbsHour(String absHour) {
        AbsHour = absHour;
    }

    public String getAbsMinute() {
        return AbsMinute;
    }

    public void setAbsMinute(String absMinute) {
        AbsMinute = absMinute;
    }

    public String getRepeatType() {
        return RepeatType;
    }

    public void setRepeatType(String repeatType) {
        RepeatType = repeatType;
    }

    public Map<String, String> getExt() {
        return ext;
    }

    public void setExt(Map<String, String> ext) {
        this.ext = ext;
    }
}
