/*
 * Nests a request part holding the platform with a params part that holds an iot id, an identifier
 * and an args part made of an int type and a string info. The outer request and params can be
 * replaced through setters, while the nested params and args are fixed once constructed.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

public class DeleteInfoBody extends BaseBody {

    private RequestBean request;
    private ParamsBean params;

    public DeleteInfoBody(RequestBean request, ParamsBean params) {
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

        public ParamsBean(String iotId, String identifier, ArgsBean args) {
            this.iotId = iotId;
            this.identifier = identifier;
            this.args = args;
        }

        public static class ArgsBean {

            /**
             * Both fields are private and have no accessors, so outside this class they can only
             * be read reflectively.
             */
            private int Type;
            private String Info;

            public ArgsBean(int type, String info) {
                Type = type;
                Info = info;
            }

        }
    }
}
