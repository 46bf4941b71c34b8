/*
 * Carries two version entries, a release UpdateInfoBean and a canary CanaryInfo, through plain
 * getters and setters with no checks.
 */
package com.qualerix.mobile.lib.xbase.appserver.bean;

import com.qualerix.mobile.lib.entity.BaseBean;

public class AppVersionBean extends BaseBean {
    private UpdateInfoBean release;
    private CanaryInfo canary;

    public CanaryInfo getCanary() {
        return canary;
    }

    public UpdateInfoBean getRelease() {
        return release;
    }

    public void setCanary(CanaryInfo canary) {
        this.canary = canary;
    }

    public void setRelease(UpdateInfoBean release) {
        this.release = release;
    }
}
