/*
 * Forwarded-alarm holder of sender, recipient, domain and content text, created by the Lombok
 * builder on its package-private constructor and read or changed through generated accessors.
 */
package com.qualerix.mobile.lib.entity.bean.channel;

import com.qualerix.mobile.lib.entity.BaseBean;

@lombok.Getter
@lombok.Setter
public class AlarmForward extends BaseBean {
    private String from;
    private String to;
    private String domain;
    private String content;

    @lombok.Builder
    AlarmForward(String from, String to, String domain, String content) {
        this.from = from;
        this.to = to;
        this.domain = domain;
        this.content = content;
    }
}
