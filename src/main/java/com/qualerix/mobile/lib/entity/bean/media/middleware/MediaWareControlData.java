/*
 * Wraps a control message on top of the shared MediaWareBaseData fields; the message itself is an
 * app id and an event string held in ControlData.
 */
package com.qualerix.mobile.lib.entity.bean.media.middleware;

import com.qualerix.mobile.lib.entity.BaseBean;

public class MediaWareControlData extends MediaWareBaseData {

    private ControlData data;

    public ControlData getData() {
        return data;
    }

    public void setData(ControlData data) {
        this.data = data;
    }

    /**
     * An inner (non-static) class: creating one with new needs an enclosing MediaWareControlData
     * instance. Its fields are package-private, so code in this package can also read them
     * directly.
     */
    public class ControlData extends BaseBean{
        String appId;
        String event;

        public String getAppId() {
            return appId;
        }

        public String getEvent() {
            return event;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setEvent(String event) {
            this.event = event;
        }

    }
}
