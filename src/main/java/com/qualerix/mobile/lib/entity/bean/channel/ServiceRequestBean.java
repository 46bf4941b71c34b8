/*
 * Holds a service request as three strings: transaction, descriptor and domain. The Lombok builder
 * fills the package-private constructor, and hand-written getters and setters pass values through
 * unchanged, so unset fields read back as null, unlike the empty-string getters of
 * ChannelDeviceBean.
 */
package com.qualerix.mobile.lib.entity.bean.channel;

import com.qualerix.mobile.lib.entity.BaseBean;

import lombok.Builder;

@Builder
public class ServiceRequestBean extends BaseBean {
    private String transaction;
    private String descriptor;
    private String domain;

    ServiceRequestBean(String transaction, String descriptor, String domain) {
        this.transaction = transaction;
        this.descriptor = descriptor;
        this.domain = domain;
    }

    public String getDescriptor() {
        return this.descriptor;
    }

    public String getDomain() {
        return this.domain;
    }

    public String getTransaction() {
        return this.transaction;
    }

    public void setDescriptor(String descriptor) {
        this.descriptor = descriptor;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }
}
