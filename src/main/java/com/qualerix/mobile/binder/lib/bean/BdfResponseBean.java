/*
 * Response envelope carrying a payload of type T with sCode, sMsg, topic and vendor strings. It
 * has only a default constructor and plain accessors, so it is filled field by field.
 */
package com.qualerix.mobile.binder.lib.bean;

import com.qualerix.mobile.lib.entity.BaseBean;

public class BdfResponseBean <T> extends BaseBean {
    /**
     * Because T is erased at runtime, the bean holds no record of which type data is meant to be.
     */
    private T data;
    private String sCode;
    private String sMsg;
    private String topic;
    private String vendor;

    public T getData () {
        return data;
    }

    public String getSCode () {
        return sCode;
    }

    public String getSMsg () {
        return sMsg;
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

    public void setSCode (String sCode) {
        this.sCode = sCode;
    }

    public void setSMsg (String sMsg) {
        this.sMsg = sMsg;
    }

    public void setTopic (String topic) {
        this.topic = topic;
    }

    public void setVendor (String vendor) {
        this.vendor = vendor;
    }
}
