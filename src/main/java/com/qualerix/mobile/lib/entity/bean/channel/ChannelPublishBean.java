/*
 * Describes a publish request: a message topic and text aimed at a device id, plus a device type
 * that validation ignores. The builder, extended with alias setters, fills the package-private
 * constructor, and isInvalid and isValid let a caller reject a request before sending it.
 */
package com.qualerix.mobile.lib.entity.bean.channel;

import android.text.TextUtils;

import com.qualerix.mobile.lib.entity.BaseBean;

import lombok.Builder;

@Builder
public class ChannelPublishBean extends BaseBean {
    private String deviceTypeId;
    private String deviceId;
    private String msgTopic;
    private String msgText;

    ChannelPublishBean(String deviceTypeId, String deviceId, String msgTopic, String msgText) {
        this.deviceTypeId = deviceTypeId;
        this.deviceId = deviceId;
        this.msgTopic = msgTopic;
        this.msgText = msgText;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceTypeId() {
        return this.deviceTypeId;
    }

    public String getMsgText() {
        return this.msgText;
    }

    public String getMsgTopic() {
        return this.msgTopic;
    }

    public boolean isInvalid() {
        // Only deviceId and msgTopic are checked; deviceTypeId and msgText may be null or empty.
        // For example deviceId "d1" with msgTopic "" is invalid, while deviceId "d1", msgTopic "t"
        // and no text is valid.
        return TextUtils.isEmpty(this.deviceId) || TextUtils.isEmpty(this.msgTopic);
    }

    public boolean isValid() {
        // Defined as the exact negation of isInvalid, so the two methods agree for every state of
        // the bean.
        return !this.isInvalid();
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public void setMsgTopic(String msgTopic) {
        this.msgTopic = msgTopic;
    }

    /**
     * Builder setters also reached under other names: target and to = deviceId, text, message and
     * data = msgText, topic = msgTopic.
     */
    public static class ChannelPublishBeanBuilder {

        public ChannelPublishBeanBuilder text(String text) {
            return msgText(text);
        }

        /**
         * Each alias here calls the generated setter for its field, so mixing names overwrites:
         * to("a").target("b") leaves deviceId "b", and text("x").data("y") leaves msgText "y".
         */
        public ChannelPublishBeanBuilder target(String deviceId) {
            return deviceId(deviceId);
        }

        public ChannelPublishBeanBuilder to(String deviceId) {
            return deviceId(deviceId);
        }

        public ChannelPublishBeanBuilder message(String text) {
            return msgText(text);
        }

        public ChannelPublishBeanBuilder data(String text) {
            return msgText(text);
        }

        public ChannelPublishBeanBuilder topic(String topic) {
            return msgTopic(topic);
        }
    }
}
