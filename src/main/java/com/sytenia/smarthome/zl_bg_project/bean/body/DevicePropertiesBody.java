package com.sytenia.smarthome.zl_bg_project.bean.body;

/**
 * Sets properties of a device: request holds the platform, params the iotId and the property
 * values (items).
 */
public class DevicePropertiesBody extends BaseBody {

    public RequestBean request;
    public ParamsBean params;

    public DevicePropertiesBody(RequestBean request, ParamsBean params) {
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
        public Object items;

        public ParamsBean(String iotId, Object items) {
            this.iotId = iotId;
            this.items = items;
        }
    }
}
