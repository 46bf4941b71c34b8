/*
 * Holds the app configuration decoded from the app server, a single BinderConfig and a list of
 * InternalAppBean entries, each reached through a plain getter and setter with no defaults or
 * checks.
 */
package com.qualerix.mobile.lib.xbase.appserver.bean;

import com.qualerix.mobile.lib.entity.bean.remotechannel.RCBaseBean;

import java.util.List;

public class AppConfigBean extends RCBaseBean {

    private BinderConfig binderConfig;
    private List<InternalAppBean> internalAppList;

    public BinderConfig getBinderConfig() {
        return binderConfig;
    }

    public List<InternalAppBean> getInternalAppList() {
        return internalAppList;
    }

    public void setBinderConfig(BinderConfig binderConfig) {
        this.binderConfig = binderConfig;
    }

    public void setInternalAppList(List<InternalAppBean> internalAppList) {
        this.internalAppList = internalAppList;
    }
}
