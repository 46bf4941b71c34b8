package com.belderix.sytenia.aep.living.page.x7video.bean;

/**
 * Calls a service of a device (an X7 lock's "WakeUp"): request holds the platform, params the
 * iotId and the service identifier.
 */
public class X7InvokeParamsBean {

    public RequestBean request;
    public ParamsBean params;

    public X7InvokeParamsBean(RequestBean request, ParamsBean params) {
        this.request = request;
        this.params = params;
    }

    public static class RequestBean {
        public String platform;

        public RequestBean(String platform) {
            this.platform = platform;
        }
    }

    public static class ParamsBean {
        public String iotId;
        public String identifier;

        public ParamsBean(String iotId, String identifier) {
            this.iotId = iotId;
            this.identifier = identifier;
        }
    }
}
