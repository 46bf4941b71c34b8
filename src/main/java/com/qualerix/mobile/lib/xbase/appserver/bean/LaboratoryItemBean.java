/*
 * Holds one item of a LaboratoryBean: display strings, a status, a type and an optional
 * CanaryInfo, all through unchecked getters and setters. Two nested annotations hold string
 * constants grouped under ItemStatus and CanaryType.
 */
package com.qualerix.mobile.lib.xbase.appserver.bean;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LaboratoryItemBean extends BaseBean {

    /**
     * Nested CanaryInfo, which is null when absent, so read it only after a null check.
     */
    private CanaryInfo canary;
    private String iconUrl;
    private String linkUrl;
    private String status;
    private String subtitle;
    private String title;
    private String toastText;
    private String type;

    public CanaryInfo getCanary() {
        return canary;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getToastText() {
        return toastText;
    }

    public String getType() {
        return type;
    }

    public void setCanary(CanaryInfo canary) {
        this.canary = canary;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToastText(String toastText) {
        this.toastText = toastText;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * SOURCE retention means the annotation leaves nothing in the compiled class. Its members are
     * implicitly public static final String constants. Compare strings against them with equals
     * rather than ==.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemStatus {
        String WELCOME = "welcome";
        String JOINING = "joining";
        String INVALID = "invalid";
    }

    /**
     * Same pattern as ItemStatus: a source-only annotation whose members are four string
     * constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CanaryType {
        String TOAST = "toast";
        String LINK = "link";
        String ALERT_CANARY = "alert_canary";
        String EMPTY = "empty";
    }
}
