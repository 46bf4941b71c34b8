/*
 * Carries the alarm skill's reply: a domain, the text shown to the user, an H5 marker, a numeric
 * topic id and a topic name.
 */
package com.qualerix.mobile.lib.entity.bean.skill.alarm;

import com.google.gson.annotations.SerializedName;
import com.qualerix.mobile.lib.entity.BaseBean;

/**
 * 闹钟响应
 *
 */
public class AlarmResponseBean extends BaseBean {

    private String domain;
    /**
     * Gson reads the JSON key "title" into info and writes info back out under "title".
     */
    @SerializedName("title")
    private String info;
    /**
     * Kept as a string rather than a boolean, so callers compare its text themselves.
     */
    private String isH5;
    /**
     * An int, unlike AlarmContentBean's String topicId; it is 0 when absent.
     */
    private int topic;
    private String topicName;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getIsH5() {
        return isH5;
    }

    public void setIsH5(String isH5) {
        this.isH5 = isH5;
    }

    public int getTopic() {
        return topic;
    }

    public void setTopic(int topic) {
        this.topic = topic;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
