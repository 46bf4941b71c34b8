/*
 * Mutable holder pairing an int request code with a list of strings, with plain getters and
 * setters and a toString that prints both fields.
 */
package com.qualerix.mobile.lib.xbase.permission;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.List;

public class PermissionDenyBean extends BaseBean {

    private int requestCode;
    /**
     * Null until setDenyList is called, and holds the very list passed in rather than a copy of
     * it.
     */
    private List<String> denyList;

    public List<String> getDenyList() {
        return denyList;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setDenyList(List<String> denyList) {
        this.denyList = denyList;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public String toString() {
        return "PermissionDenyBean{" +
                "requestCode=" + requestCode +
                ", denyList=" + denyList +
                '}';
    }
}
