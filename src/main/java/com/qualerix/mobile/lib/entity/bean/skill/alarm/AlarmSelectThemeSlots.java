package com.qualerix.mobile.lib.entity.bean.skill.alarm;

import com.qualerix.mobile.lib.entity.BaseBean;

/**
 * 选择主题包Slots
 */
public class AlarmSelectThemeSlots extends BaseBean {

    // 闹钟
    private String Alarm;
    // Select
    private String select;
    // 我要
    private String iwant;
    // 主题包
    private String Topic;
    // theme
    private String theme;

    /**
     * Slots are plain strings that stay null when absent. Field names mix cases (Alarm and Topic
     * against select, iwant and theme), and any mapping by field name needs each kept exactly as
     * written.
     */
    public AlarmSelectThemeSlots() {
    }

    public String getAlarm() {
        return Alarm;
    }

    public void setAlarm(String alarm) {
        Alarm = alarm;
    }

    public String getIwant() {
        return iwant;
    }

    public void setIwant(String iwant) {
        this.iwant = iwant;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getTopic() {
        return Topic;
    }

    public void setTopic(String topic) {
        Topic = topic;
    }
}
