/*
 * Pairs a cached response body string with the epoch-millisecond time it was saved;
 * CacheInterceptor compares that time with the current clock to decide whether the entry has
 * outlived its ten-minute window.
 */
package com.qualerix.mobile.lib.xbase.httpcache;

import com.qualerix.mobile.lib.entity.BaseBean;

public class CacheValueBean extends BaseBean {

    /**
     * 用户请求数据接口存入本地磁盘时，该字段代表请求的返回数据
     */
    private String responseStr;

    /**
     * 存入时的时间戳
     */
    private long saveTime;

    public CacheValueBean(String responseStr, long saveTime) {
        this.responseStr = responseStr;
        this.saveTime = saveTime;
    }

    public String getResponseStr() {
        return responseStr;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setResponseStr(String responseStr) {
        this.responseStr = responseStr;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }
}
