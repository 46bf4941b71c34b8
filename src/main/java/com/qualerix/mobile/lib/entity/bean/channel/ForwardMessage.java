/*
 * Generic envelope that forwards a payload of any type T to a domain, with sender, recipient, a
 * getInfos string and an app id. No setters exist, so fields are set only through the builder, and
 * Lombok generates read-only getters, including getGetInfos for the getInfos field.
 */
package com.qualerix.mobile.lib.entity.bean.channel;

import com.qualerix.mobile.lib.entity.BaseBean;

import lombok.Builder;
import lombok.Getter;

@Getter
@Builder
public class ForwardMessage<T> extends BaseBean {
    /**
     * from and to are transient, so Java serialization leaves them out while domain, getInfos,
     * content and appId are kept.
     */
    private transient String from;
    private transient String to;
    private String domain;
    private String getInfos;
    private T content;
    private String appId;

    ForwardMessage(String from, String to, String domain, String getInfos, T content, String appId) {
        this.from = from;
        this.to = to;
        this.domain = domain;
        this.getInfos = getInfos;
        this.content = content;
        this.appId = appId;
    }

    /**
     * Builder setters also reached under other names: userId = from, deviceId = to,
     * data = content, target = domain.
     */
    public static class ForwardMessageBuilder<T> {

        public ForwardMessageBuilder<T> userId(String userId) {
            return from(userId);
        }

        public ForwardMessageBuilder<T> deviceId(String deviceId) {
            return to(deviceId);
        }

        public ForwardMessageBuilder<T> data(T data) {
            return content(data);
        }

        /**
         * target writes domain, not the recipient; the recipient is set through to or deviceId,
         * and a later call to either overwrites an earlier one.
         */
        public ForwardMessageBuilder<T> target(String target) {
            return domain(target);
        }
    }
}
