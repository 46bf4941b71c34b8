package com.sytenia.smarthome.zl_bg_project.bean.body;

/**
 * Asks for a device's properties (or its product TSL): request holds the platform, params names
 * the device by iotId or by productKey and deviceName.
 */
public class GetDevicePropertiesBody extends BaseBody {

    public RequestBean request;
    public ParamsBean params;

    public GetDevicePropertiesBody(RequestBean request, ParamsBean params) {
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
        public String productKey;
        public String deviceName;

        public ParamsBean(String iotId) {
            this.iotId = iotId;
        }

        public ParamsBean(String productKey, String deviceName) {
            this.productKey = productKey;
            this.deviceName = deviceName;
        }
    }
}
