package com.sytenia.smarthome.zl_bg_project.bean.body;

/**
 * Registers a sub-device joined by a gateway: request holds the platform, params its productKey
 * and deviceName.
 */
public class RegisterReqDeviceBody extends BaseBody {

    public RequestBean request;
    public ParamsBean params;

    public RegisterReqDeviceBody(RequestBean request, ParamsBean params) {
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
        public String productKey;
        public String deviceName;

        public ParamsBean(String productKey, String deviceName) {
            this.productKey = productKey;
            this.deviceName = deviceName;
        }
    }
}
