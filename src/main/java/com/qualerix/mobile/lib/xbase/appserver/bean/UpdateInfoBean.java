/*
 * Holds update details: a link, summary, title, version code, version name and a force flag. Plain
 * getters and setters apply no checks, so unset strings read as null and forceUpdate as false.
 */
package com.qualerix.mobile.lib.xbase.appserver.bean;

import com.qualerix.mobile.lib.entity.BaseBean;

public class UpdateInfoBean extends BaseBean {
    private String linkUrl;
    private String summary;
    private String title;
    /**
     * versionCode is a String, so string order is not numeric order: "10".compareTo("9") is
     * negative. Parse it before comparing versions.
     */
    private String versionCode;
    private String versionName;
    private boolean forceUpdate;

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
