/*
 * Describes one service call as params plus a RequestBean with an api name, content type, auth
 * flag, URL, platform, version and a full-URL flag.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 描述：数据源实体类
 */

public class GetServiceData implements Serializable {


    /**
     * params :
     * request : {"api":"产品类目","Content-Type":"application/json","url":"/ilop/mapping/categoryList","platform":"BeldeRix","apiVersion":"0.0.1"}
     */

    public Object params;//get请求置空，post请求将要发送的数据json（字符串）化
    public RequestBean request;


    public static class RequestBean implements Serializable {

        /**
         * api : 产品类目
         * Content-Type : application/json
         * url : /ilop/mapping/categoryList
         * platform : BeldeRix
         * apiVersion : 0.0.1
         */

        public String api;
        /**
         * Gson maps the JSON key Content-Type, which is not a valid Java name, onto ContentType.
         */
        @SerializedName(value = "Content-Type")
        public String ContentType;
        /**
         * Held as a string rather than a boolean.
         */
        public String needAuth;//是否需要登录才可以请求
        public String url;//请求地址
        public String platform;//请求平台
        public String apiVersion;//接口版本
        /**
         * false unless set.
         */
        public boolean isFullUrl;//是否是全路径
    }
}
