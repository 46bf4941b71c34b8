/*
 * Nested request payload: the outer RequestBean describes the call (platform, apiVersion, url,
 * api, content type, needAuth), and ParamsBeanX wraps a second level whose own request carries
 * only a platform and whose params carry a single iotId. Each class is a plain holder whose
 * constructor copies its arguments into public fields, so building one means constructing from the
 * innermost beans outward.
 */
package com.belderix.sytenia.aep.living.page.device;

import com.google.gson.annotations.SerializedName;

public class ParsParams {
    public RequestBean request;
    public ParamsBeanX params;

    public ParsParams(RequestBean request, ParamsBeanX params) {
        this.request = request;
        this.params = params;
    }

    public static class RequestBean {
        public String platform;
        public String apiVersion;
        public String url;
        public String api;
        /**
         * The JSON key contains a hyphen, which cannot be a Java identifier, so Gson is told to
         * read and write this field under "Content-Type" rather than "ContentType".
         */
        @SerializedName("Content-Type")
        public String ContentType;
        public String needAuth;

        //构造方法
        public RequestBean(String platform, String apiVersion, String url, String api, String ContentType, String needAuth) {
            this.platform = platform;
            this.apiVersion = apiVersion;
            this.url = url;
            this.api = api;
            this.ContentType = ContentType;
            this.needAuth = needAuth;
        }
    }

    /**
     * Same request/params shape as the outer class, one level down.
     */
    public static class ParamsBeanX {
        public RequestBeanX request;
        public ParamsBean params;

        public ParamsBeanX(RequestBeanX request, ParamsBean params) {
            this.request = request;
            this.params = params;
        }

        public static class RequestBeanX {
            public String platform;

            public RequestBeanX(String platform) {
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
}
