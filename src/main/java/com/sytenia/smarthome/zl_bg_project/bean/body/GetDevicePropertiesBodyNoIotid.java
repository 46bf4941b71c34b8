/*
 * Device property request that names a device by productKey and deviceName and carries no iotId
 * field. It is built from two nested beans, a RequestBean holding the platform and a ParamsBean
 * holding the device pair.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

/**
 * 功能：获取设备属性 入参<br>
 */
public class GetDevicePropertiesBodyNoIotid extends BaseBody {

    public RequestBean request;
    public ParamsBean params;

    public GetDevicePropertiesBodyNoIotid(RequestBean request, ParamsBean params) {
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

        public String deviceName;
        public String productKey;

        /**
         * Takes productKey first and deviceName second, the reverse of the field order, so callers
         * must pass the arguments in this order.
         */
        public ParamsBean(String productKey, String deviceName) {
            this.productKey = productKey;
            this.deviceName = deviceName;
        }
    }
}
