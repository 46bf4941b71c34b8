/*
 * Describes a media event message. It holds a type, an app id, a version, an event name, a raw
 * template string and a parsed MediaEventTemplate, and inherits its from and to fields from
 * RCBaseBean. The nested Builder fills in one instance that it creates up front, and build() hands
 * back that same object. The builder sets the parsed template only. The raw template string and
 * the type change only through their setters.
 */
package com.qualerix.mobile.lib.entity.event.media;

import com.google.gson.annotations.Expose;
import com.qualerix.mobile.lib.entity.bean.media.cloud.template.MediaEventTemplate;
import com.qualerix.mobile.lib.entity.bean.remotechannel.RCBaseBean;

public class EventMediaV3 extends RCBaseBean {
    /**
     * Defaults to "Media" on every instance, including those made by the Builder, which has no
     * type method.
     */
    private String type = "Media";
    private String appid;
    private String version;
    private String event;
    private String template;

    @Expose
    private MediaEventTemplate templateBean;

    public String getAppid() {
        return appid;
    }

    public String getEvent() {
        return event;
    }

    public String getTemplate() {
        return template;
    }

    public MediaEventTemplate getTemplateBean() {
        return templateBean;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setTemplateBean(MediaEventTemplate templateBean) {
        this.templateBean = templateBean;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // The value labelled template here is templateBean, not the raw template string.
        return "EventMediaV3{" +
                "type='" + type + '\'' +
                ", appid='" + appid + '\'' +
                ", version='" + version + '\'' +
                ", event='" + event + '\'' +
                ", template='" + templateBean + '\'' +
                '}';
    }

    public static class Builder {
        /**
         * Created once per Builder. Every setter call mutates this single instance.
         */
        private EventMediaV3 mediaEventV3 = new EventMediaV3();

        public Builder appid(String appid) {
            mediaEventV3.appid = appid;
            return this;
        }

        /**
         * Returns the same object each time, so setters called after build() also change events
         * already handed out.
         */
        public EventMediaV3 build() {
            return mediaEventV3;
        }

        public Builder event(String event) {
            mediaEventV3.event = event;
            return this;
        }

        /**
         * Writes the from field inherited from RCBaseBean directly. to() does the same for the
         * inherited to field.
         */
        public Builder from(String from) {
            mediaEventV3.from = from;
            return this;
        }

        /**
         * Sets templateBean only; the raw template string stays null.
         */
        public Builder template(MediaEventTemplate template) {
            mediaEventV3.templateBean = template;
            return this;
        }

        public Builder to(String to) {
            mediaEventV3.to = to;
            return this;
        }

        public Builder version(String version) {
            mediaEventV3.version = version;
            return this;
        }
    }
}
