/*
 * Groups the two parts in nested objects, so new DeviceInfoBody(new RequestBean(p), new
 * ParamsBean(id)) carries request.platform and params.iotId as public fields; nothing here checks
 * either part for null.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

/**
 * Asks for a device's information: request holds the platform, params the iotId.
 */
public class DeviceInfoBody extends BaseBody {

    public RequestBean request;
    public ParamsBean params;

    public DeviceInfoBody(RequestBean request, ParamsBean params) {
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
