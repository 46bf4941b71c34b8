/*
 * Builds the request body of the device status call as two nested objects, request with the
 * platform and params with the iotId, which Gson writes under the keys request and params.
 */
package com.belderix.sytenia.aep.living.xmunit.widget;

/**
 * Body of /appDevice/getDeviceStatus: request holds the platform, params the device's iotId.
 */
public class GetDeviceStatusData {

    public RequestBean request;
    public ParamsBean params;

    public GetDeviceStatusData(RequestBean request, ParamsBean params) {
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

        public ParamsBean(String iotId) {
            this.iotId = iotId;
        }
    }
}
