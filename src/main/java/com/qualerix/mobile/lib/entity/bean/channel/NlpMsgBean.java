package com.qualerix.mobile.lib.entity.bean.channel;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A message of type "nlp" for the speaker: a list of NLP results (domain, intent, slots).
 */
@Getter
@Setter
public class NlpMsgBean extends BaseBean {

    private String type;

    private MessageBean message;

    @Getter
    @Setter
    public static class MessageBean {

        private List<NlpBean> nlp;

        @Getter
        @Setter
        public static class NlpBean<T> {
            private String domain;
            private String intent;
            private String version;
            private T slots;
        }
    }
}
