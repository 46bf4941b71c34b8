/*
 * Describes a cached request: the data source ("media" or "mobile"), the request parameter string
 * and whether the data came from cache. It can serialize itself to JSON, logging the result, and
 * its Builder writes each field straight into one instance that build hands back.
 */
package com.qualerix.mobile.lib.xbase.httpcache;

import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.BaseBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CacheBaseBean extends BaseBean{

    /**
     * 数据来源 mobile or media
     */
    public String type;

    /**
     * request 参数
     */
    public String params;

    /**
     * 是否为缓存数据
     */
    public boolean isCache;

    public String getParams() {
        return params;
    }

    public String getType() {
        return type;
    }

    public boolean isCache() {
        return isCache;
    }

    public void setCache(boolean cache) {
        this.isCache = cache;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Serializes this bean through JSONHelper and logs the JSON at debug level before returning
     * that same string.
     */
    public String toJsonStr() {
        String json = JSONHelper.toJson(this);
        Logger.d("CacheBean = " + json);
        return json;
    }

    /**
     * Source retention keeps this annotation out of the compiled class; it only marks the
     * Builder's type parameter and groups the two source-type constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceType {
        String MEDIA = "media";
        String MOBILE = "mobile";
    }

    public static class Builder {

        private CacheBaseBean cacheBaseBean;

        public Builder() {
            cacheBaseBean = new CacheBaseBean();
        }

        /**
         * Returns the same instance on every call, so calling a Builder setter after build changes
         * the bean already returned.
         */
        public  CacheBaseBean build() {
            return cacheBaseBean;
        }

        public Builder isCache(boolean cache) {
            cacheBaseBean.isCache = cache;
            return this;
        }

        public Builder params(String params) {
            cacheBaseBean.params = params;
            return this;
        }

        public Builder type(@SourceType String type) {
            cacheBaseBean.type = type;
            return this;
        }
    }
}
