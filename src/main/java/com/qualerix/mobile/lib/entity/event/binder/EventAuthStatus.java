/*
 * Records a status report of four strings: what the code marks as a function, a vendor, a status
 * code and a status description. Lombok's @ToString supplies the outer toString, while the
 * getters, setters and builder are written by hand in Lombok's style. The constructor is
 * package-private, so callers outside this package create instances only through builder(), then
 * chained setters, then build().
 */
package com.qualerix.mobile.lib.entity.event.binder;

import com.qualerix.mobile.lib.entity.BaseBean;

import lombok.ToString;

@ToString
public class EventAuthStatus extends BaseBean {
    // 功能标识
    public String topic;
    // 服务商标识
    public String vendor;
    // 功能状态码
    public String sCode;
    // 功能状态描述
    public String sMsg;

    /**
     * Package-private, so the builder is the public way to create an instance. Any argument may be
     * null.
     */
    EventAuthStatus(String topic, String vendor, String sCode, String sMsg) {
        this.topic = topic;
        this.vendor = vendor;
        this.sCode = sCode;
        this.sMsg = sMsg;
    }

    public static EventAuthStatusBuilder builder() {
        return new EventAuthStatusBuilder();
    }

    /**
     * The getter name capitalises the leading s of sCode, giving getSCode and the property name
     * SCode; sMsg follows the same pattern.
     */
    public String getSCode() {
        return this.sCode;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public String getTopic() {
        return this.topic;
    }

    public String getVendor() {
        return this.vendor;
    }

    public void setSCode(String sCode) {
        this.sCode = sCode;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    /**
     * Every field starts as null, and build() accepts any combination of unset values. Each
     * build() call makes a new EventAuthStatus from the current values. A reused builder therefore
     * carries earlier settings into later objects.
     */
    public static class EventAuthStatusBuilder {
        private String topic;
        private String vendor;
        private String sCode;
        private String sMsg;

        EventAuthStatusBuilder() {
        }

        public EventAuthStatus build() {
            return new EventAuthStatus(topic, vendor, sCode, sMsg);
        }

        public EventAuthStatusBuilder sCode(String sCode) {
            this.sCode = sCode;
            return this;
        }

        public EventAuthStatusBuilder sMsg(String sMsg) {
            this.sMsg = sMsg;
            return this;
        }

        /**
         * Describes only the builder's pending values, not any status already built.
         */
        public String toString() {
            return "EventAuthStatus.EventAuthStatusBuilder(topic=" + this.topic + ", vendor=" + this.vendor + ", sCode=" + this.sCode + ", sMsg=" + this.sMsg + ")";
        }

        public EventAuthStatusBuilder topic(String topic) {
            this.topic = topic;
            return this;
        }

        public EventAuthStatusBuilder vendor(String vendor) {
            this.vendor = vendor;
            return this;
        }
    }
}
