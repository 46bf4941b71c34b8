/*
 * Holds an alarm time as separate int parts (year, month, day, hour, minute), plus a repeat type
 * string, a morning/afternoon marker and extra parameters. Int parts default to 0 when never set,
 * and 0 cannot be told apart from an explicit 0.
 */
package com.qualerix.mobile.lib.entity.bean.skill.alarm;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.Map;

public class AlarmDateTime extends BaseBean {

    /**
     * Candidate values for DayZone; nothing in this class checks DayZone against them.
     */
    public static final String AFTERNOON = "AFTERNOON";
    public static final String MORNING = "MORNING";

    // 月
    private int AbsMonth;
    // 日
    private int AbsDay;
    // 时
    private int AbsHour;
    // 分
    private int AbsMinute;

    private int AbsYear;
    /**
     * Free text here. AlarmContentBean translates D1 to D7, WEEKDAY, DAY and WEEKEND into repeat
     * codes and turns anything else into "-1".
     */
    private String RepeatType;
    // 上午或者下午
    private String DayZone;
    /**
     * Extra parameters held as given; the map reference is stored, not copied.
     */
    private Map<String, String> ext;

    public int getAbsDay() {
        return AbsDay;
    }

    public void setAbsDay(int absDay) {
        AbsDay = absDay;
    }

    public int getAbsHour() {
        return AbsHour;
    }

    public void setAbsHour(int absHour) {
        AbsHour = absHour;
    }

    public int getAbsMinute() {
        return AbsMinute;
    }

    public void setAbsMinute(int absMinute) {
        AbsMinute = absMinute;
    }

    public int getAbsMonth() {
        return AbsMonth;
    }

    public void setAbsMonth(int absMonth) {
        AbsMonth = absMonth;
    }

    public int getAbsYear() {
        return AbsYear;
    }

    public void setAbsYear(int absYear) {
        AbsYear = absYear;
    }

    public String getDayZone() {
        return DayZone;
    }

    public void setDayZone(String dayZone) {
        DayZone = dayZone;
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
