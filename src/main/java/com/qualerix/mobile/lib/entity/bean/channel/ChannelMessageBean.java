/*
 * Describes a message passing between two channel devices, with topic, text, message id, request
 * id and expiry kept as strings. The builder fills the package-private constructor. The two device
 * getters substitute an empty ChannelDeviceBean for a missing device, so callers can chain into
 * its getters without null checks, while the string getters return fields unchanged and may give
 * null.
 */
package com.qualerix.mobile.lib.entity.bean.channel;

import com.qualerix.mobile.lib.entity.BaseBean;

import lombok.Builder;

@Builder
public class ChannelMessageBean extends BaseBean {
    private ChannelDeviceBean reviceDevice;
    private ChannelDeviceBean sourceDevice;
    private String topic;
    private String text;
    private String messageId;
    private String reqId;
    private String expireTime;

    ChannelMessageBean(ChannelDeviceBean reviceDevice, ChannelDeviceBean sourceDevice, String topic, String text, String messageId, String reqId, String expireTime) {
        this.reviceDevice = reviceDevice;
        this.sourceDevice = sourceDevice;
        this.topic = topic;
        this.text = text;
        this.messageId = messageId;
        this.reqId = reqId;
        this.expireTime = expireTime;
    }

    public String getExpireTime() {
        return this.expireTime;
    }

    public String getMessageId() {
        return this.messageId;
    }

    public String getReqId() {
        return this.reqId;
    }

    public ChannelDeviceBean getReviceDevice() {
        // The substitute is built fresh on each call and never stored, so changes made to it are
        // lost and getReviceDevice() == getReviceDevice() is false while the field is null; call
        // setReviceDevice to keep a device.
        return this.reviceDevice == null ? ChannelDeviceBean.builder().build() : this.reviceDevice;
    }

    public ChannelDeviceBean getSourceDevice() {
        // Same rule as the receiving device: a null field yields a new empty bean whose getters
        // all return "", and the field stays null.
        return this.sourceDevice == null ? ChannelDeviceBean.builder().build() : this.sourceDevice;
    }

    public String getText() {
        return this.text;
    }

    public String getTopic() {
        return this.topic;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public void setReviceDevice(ChannelDeviceBean reviceDevice) {
        this.reviceDevice = reviceDevice;
    }

    public void setSourceDevice(ChannelDeviceBean sourceDevice) {
        this.sourceDevice = sourceDevice;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    @Override
    public String toString() {
        // Device parts print through ChannelDeviceBean.toString, so a missing device shows as
        // ChannelDeviceBean(accountId=, deviceId=, deviceTypeId=), whereas null strings here print
        // as null.
        return "ChannelMessageBean(reviceDevice=" + this.getReviceDevice() + ", sourceDevice=" + this.getSourceDevice() + ", topic=" + this.getTopic() + ", text=" + this.getText() + ", messageId=" + this.getMessageId() + ", reqId=" + this.getReqId() + ", expireTime=" + this.getExpireTime() + ")";
    }
}
