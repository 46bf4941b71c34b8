/*
 * Auth-code request that wraps an AuthParamBean. The bean pairs a caller-supplied app key with the
 * project id read from shared preferences, so the project part is never passed in by the caller.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import library.common.other.SharedPrefsUtil;

public class GetAuthCodeBody extends BaseBody{
    public AuthParamBean authParam;

    public GetAuthCodeBody(AuthParamBean authParam) {
        this.authParam = authParam;
    }


    /**
     * Nested parameter object built by the caller and then handed to the outer body's constructor.
     */
    public static class AuthParamBean {
        public String openIdAppKey;
        public String proId;
        /**
         * proId comes from "share_data"/"projectid_id" at construction, defaulting to "".
         */
        public AuthParamBean(String openIdAppKey) {
            this.openIdAppKey = openIdAppKey;
            this.proId =  SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", "");

        }

        @Override
        public String toString() {
            return "AuthParamBean{" +
                    "openIdAppKey='" + openIdAppKey + '\'' +
                    ", proId='" + proId + '\'' +
                    '}';
        }
    }

    /**
     * Calls authParam.toString() directly, so authParam must be non-null before this is used.
     */
    @Override
    public String toString() {
        return "GetAuthCodeBody{" +
                "authParam=" + authParam.toString() +
                '}';
    }
}
