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

    /**
     * Builder setters also reached under short names: a = content, b = domain, c = from, d = to,
     * a() = build().
     */
    public static class AlarmForwardBuilder {

        public AlarmForwardBuilder a(String content) {
            return content(content);
        }

        public AlarmForwardBuilder b(String domain) {
            return domain(domain);
        }

        public AlarmForwardBuilder c(String from) {
            return from(from);
        }

        public AlarmForwardBuilder d(String to) {
            return to(to);
        }

        public AlarmForward a() {
            return build();
        }
    }
}
