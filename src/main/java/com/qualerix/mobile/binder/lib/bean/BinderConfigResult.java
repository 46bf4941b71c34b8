/*
 * Bean with a single bindType string, set and read only through its accessors.
 */
package com.qualerix.mobile.binder.lib.bean;

import com.qualerix.mobile.lib.entity.BaseBean;

public class BinderConfigResult extends BaseBean{

    private String bindType;

    public String getBindType() {
        return bindType;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }
}
