/*
 * Groups a list of AlarmContentBean entries with a from string, an int topic and a topic name. The
 * constructor is package-private, so outside code builds instances with builder(), chained setters
 * and build(). Lombok's @ToString prints all four fields, including the list's own toString.
 */
package com.qualerix.mobile.lib.entity.event.skill;

import com.qualerix.mobile.lib.entity.bean.skill.alarm.AlarmContentBean;

import java.util.List;

import lombok.ToString;

@ToString
public class EventAlarmBean {
    private String from;
    private int topic;
    private String topicName;
    private List<AlarmContentBean> alarmList;

    /**
     * Stores the caller's list by reference. Later changes to that list show up through
     * getAlarmList, and a null list stays null.
     */
    EventAlarmBean(String from, int topic, String topicName, List<AlarmContentBean> alarmList) {
        this.from = from;
        this.topic = topic;
        this.topicName = topicName;
        this.alarmList = alarmList;
    }

    public static EventAlarmBeanBuilder builder() {
        return new EventAlarmBeanBuilder();
    }

    /**
     * Returns the stored list itself, so callers can change the bean's contents through it.
     */
    public List<AlarmContentBean> getAlarmList() {
        return this.alarmList;
    }

    public String getFrom() {
        return this.from;
    }

    public int getTopic() {
        return this.topic;
    }

    public String getTopicName() {
        return this.topicName;
    }

    public void setAlarmList(List<AlarmContentBean> alarmList) {
        this.alarmList = alarmList;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTopic(int topic) {
        this.topic = topic;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public static class EventAlarmBeanBuilder {
        private String from;
        /**
         * An int, so a topic that is never set reaches build() as 0, while the unset String and
         * List fields arrive as null.
         */
        private int topic;
        private String topicName;
        private List<AlarmContentBean> alarmList;

        EventAlarmBeanBuilder() {
        }

        public EventAlarmBeanBuilder alarmList(List<AlarmContentBean> alarmList) {
            this.alarmList = alarmList;
            return this;
        }

        /**
         * Makes a new bean from the current values on each call. The list is passed on by
         * reference, so every bean built from this builder shares the same list.
         */
        public EventAlarmBean build() {
            return new EventAlarmBean(from, topic, topicName, alarmList);
        }

        public EventAlarmBeanBuilder from(String from) {
            this.from = from;
            return this;
        }

        /**
         * Shows the pending builder values. The list part relies on the list's own toString.
         */
        public String toString() {
            return "EventAlarmBean.EventAlarmBeanBuilder(from=" + this.from + ", topic=" + this.topic + ", topicName=" + this.topicName + ", alarmList=" + this.alarmList + ")";
        }

        public EventAlarmBeanBuilder topic(int topic) {
            this.topic = topic;
            return this;
        }

        public EventAlarmBeanBuilder topicName(String topicName) {
            this.topicName = topicName;
            return this;
        }
    }
}
