/*
 * Nests a request part carrying the platform with a params part carrying an iot id, an identifier
 * and an args part of product key, device name and device secret. The outer parts have getters and
 * setters, while the inner ones are set only by their constructors.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

public class DevBindBody extends BaseBody {

    private RequestBean request;
    private ParamsBean params;


    public DevBindBody(RequestBean request, ParamsBean params) {
        this.request = request;
        this.params = params;
    }

    public RequestBean getRequest() {
        return request;
    }

    public void setRequest(RequestBean request) {
        this.request = request;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class RequestBean {
        /**
         * platform : Android
         */

        private String platform;

        public RequestBean(String platform) {
            this.platform = platform;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }
    }

    public static class ParamsBean {

        private String iotId;
        private String identifier;
        private ArgsBean args;

        /**
         * ParamsBean has no getters or setters, so its values stay as constructed.
         */
        public ParamsBean(String iotId, String identifier, ArgsBean args) {
            this.iotId = iotId;
            this.identifier = identifier;
            this.args = args;
        }

        public static class ArgsBean {

            /**
             * Capitalised, private and without accessors, these three fields can be read outside
             * ArgsBean only through reflection.
             */
            private String ProductKey;
            private String DeviceName;
            private String DeviceSecret;

            public ArgsBean(String productKey, String deviceName, String deviceSecret) {
                ProductKey = productKey;
                DeviceName = deviceName;
                DeviceSecret = deviceSecret;
            }
        }
    }
}
