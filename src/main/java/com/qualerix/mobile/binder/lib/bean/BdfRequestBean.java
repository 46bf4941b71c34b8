/*
 * Builds a request envelope that wraps a payload of type T together with topic and vendor strings,
 * and renders it as JSON. Callers start with newBuilder(), chain data, topic and vendor in any
 * order, then call toJson, which passes the wrapped bean to JSONHelper; any field never set stays
 * null.
 */
package com.qualerix.mobile.binder.lib.bean;

import com.qualerix.mobile.lib.base.json.JSONHelper;
import com.qualerix.mobile.lib.entity.BaseBean;

public class BdfRequestBean<T> extends BaseBean {
    private T data;
    private String topic;
    private String vendor;

    /**
     * D is fixed by the call site, for example BdfRequestBean.<String>newBuilder().
     */
    public static <D> Builder<D> newBuilder() {
        return new Builder<>();
    }

    public static class Builder<D> {
        /**
         * Every chained call changes this one instance in place, so later calls to toJson reflect
         * all earlier calls.
         */
        private BdfRequestBean<D> mBdfRequestBean;
        /**
         * The constructor is private, so newBuilder is the only way to get a builder.
         */
        private Builder(){
            mBdfRequestBean = new BdfRequestBean<>();
        }
        public Builder<D> data(D data) {
            mBdfRequestBean.data = data;
            return this;
        }

        /**
         * The builder has no method that returns the bean itself, so JSON is the only output it
         * produces.
         */
        public String toJson() {
            return JSONHelper.toJson(mBdfRequestBean);
        }

        public Builder<D> topic(String topic) {
            mBdfRequestBean.topic = topic;
            return this;
        }

        public Builder<D> vendor(String vendor) {
            mBdfRequestBean.vendor = vendor;
            return this;
        }
    }

    public T getData () {
        return data;
    }

    public String getTopic () {
        return topic;
    }

    public String getVendor () {
        return vendor;
    }

    public void setData (T data) {
        this.data = data;
    }

    public void setTopic (String topic) {
        this.topic = topic;
    }

    public void setVendor (String vendor) {
        this.vendor = vendor;
    }
}
