/*
 * Pairs a from string with a list of AlarmContentBean reminders. The constructor is
 * package-private, so instances come from builder(), from() and remindList(), then build(). Only
 * the builder overrides toString.
 */
package com.qualerix.mobile.lib.entity.event.skill;

import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmContentBean;

import java.util.List;

public class EventRemindBean {
    private String           from;
    private List<AlarmContentBean> remindList;

    /**
     * Keeps the given list by reference and accepts null for either argument.
     */
    EventRemindBean(String from, List<AlarmContentBean> remindList) {
        this.from = from;
        this.remindList = remindList;
    }

    public static EventRemindBeanBuilder builder() {
        return new EventRemindBeanBuilder();
    }

    public String getFrom() {
        return this.from;
    }

    /**
     * Returns the stored list itself, not a copy, so changes to it change this bean.
     */
    public List<AlarmContentBean> getRemindList() {
        return this.remindList;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setRemindList(List<AlarmContentBean> remindList) {
        this.remindList = remindList;
    }

    /**
     * Both fields start as null. Every build() call creates a fresh bean but passes on the same
     * list reference.
     */
    public static class EventRemindBeanBuilder {
        private String from;
        private List<AlarmContentBean> remindList;

        EventRemindBeanBuilder() {
        }

        public EventRemindBean build() {
            return new EventRemindBean(from, remindList);
        }

        public EventRemindBeanBuilder from(String from) {
            this.from = from;
            return this;
        }

        public EventRemindBeanBuilder remindList(List<AlarmContentBean> remindList) {
            this.remindList = remindList;
            return this;
        }

        /**
         * The outer EventRemindBean has no toString override of its own, so only the builder
         * prints its fields this way.
         */
        public String toString() {
            return "EventRemindBean.EventRemindBeanBuilder(from=" + this.from + ", remindList=" + this.remindList + ")";
        }
    }
}
