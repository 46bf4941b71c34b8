/*
 * Holds five strings with plain getters and setters and no checks; every field stays null until
 * its setter runs.
 */
package com.qualerix.mobile.lib.entity.bean.skill.alarm;

import com.qualerix.mobile.lib.entity.BaseBean;

public class AlarmUpdateSlots extends BaseBean {

    private String DateTime;
    private String Alarm;
    private String Change;
    private String PleaseHelpMe;
    private String SpecificTime;

    public String getAlarm() {
        return Alarm;
    }

    public String getChange() {
        return Change;
    }

    public String getDateTime() {
        return DateTime;
    }

    public String getPleaseHelpMe() {
        return PleaseHelpMe;
    }

    public String getSpecificTime() {
        return SpecificTime;
    }

    public void setAlarm(String Alarm) {
        // The parameter has the same capitalized name as the field and shadows it, so the this
        // qualifier is what sends the value to the field rather than back to the parameter.
        this.Alarm = Alarm;
    }

    public void setChange(String Change) {
        this.Change = Change;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public void setPleaseHelpMe(String PleaseHelpMe) {
        this.PleaseHelpMe = PleaseHelpMe;
    }

    public void setSpecificTime(String SpecificTime) {
        this.SpecificTime = SpecificTime;
    }
}
