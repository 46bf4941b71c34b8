/*
 * Holds three strings, a date-time, content and an id, each null until its setter runs; nothing is
 * parsed or checked.
 */
package com.qualerix.mobile.lib.entity.bean.skill.alarm;

import com.qualerix.mobile.lib.entity.BaseBean;

public class RemindDeleteSlots extends BaseBean {

    private String DateTime;
    private String content;
    private String id;

    public String getContent() {
        return content;
    }

    public String getDateTime() {
        return DateTime;
    }

    public String getId() {
        return id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The DateTime parameter shadows the field of the same name, so the this qualifier is required
     * here.
     */
    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public void setId(String id) {
        this.id = id;
    }
}
