/*
 * Carries one card message: sender, recipient, two topic strings, message id, an int dbId, text
 * and timestamp. The class-level Lombok builder creates instances through the package-private
 * constructor, and generated getters and setters expose every field.
 */
package com.qualerix.mobile.lib.entity.bean.channel;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.Date;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Builder
public class CardMsgBean extends BaseBean {
    private String from;
    private String to;
    private String topic;
    private String msgTopic;
    private String msgId;
    /**
     * A primitive, so a builder that never sets it yields 0 rather than null.
     */
    private int dbId;
    private String msgTxt;
    private Date msgStamp;

    CardMsgBean(String from, String to, String topic, String msgTopic, String msgId, int dbId, String msgTxt, Date msgStamp) {
        this.from = from;
        this.to = to;
        this.topic = topic;
        this.msgTopic = msgTopic;
        this.msgId = msgId;
        this.dbId = dbId;
        this.msgTxt = msgTxt;
        this.msgStamp = msgStamp;
    }
}
