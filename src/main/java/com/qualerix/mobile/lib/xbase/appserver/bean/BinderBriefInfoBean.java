/*
 * Carries a short description of one binder device type and can be filled either through setters
 * or through the nested builder. Because the constructor is package-private, code outside this
 * package creates instances only by calling builder(), setting values on the returned
 * BinderBriefInfoBuilder and then calling build(). No value is checked on the way in.
 */
package com.qualerix.mobile.lib.xbase.appserver.bean;

import com.qualerix.mobile.lib.entity.BaseBean;

public class BinderBriefInfoBean extends BaseBean {
    private String deviceTypeName;
    private String binderType;
    private boolean isNew;
    private String linkUrl;
    private String blePrefix;
    /**
     * 图片路径
     */
    private String imageUrl;

    /**
     * Arguments are positional and five of them are Strings, so a swapped pair still compiles;
     * build() passes them in exactly this order and must change together with this signature.
     */
    BinderBriefInfoBean(String deviceTypeName, String binderType, boolean isNew, String linkUrl, String blePrefix, String imageUrl) {
        this.deviceTypeName = deviceTypeName;
        this.binderType = binderType;
        this.isNew = isNew;
        this.linkUrl = linkUrl;
        this.blePrefix = blePrefix;
        this.imageUrl = imageUrl;
    }

    public static BinderBriefInfoBuilder builder() {
        return new BinderBriefInfoBuilder();
    }

    public String getBinderType() {
        return this.binderType;
    }

    public String getBlePrefix() {
        return this.blePrefix;
    }

    public String getDeviceTypeName() {
        return this.deviceTypeName;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    /**
     * The accessor pair is isNew and setNew, so bean-style introspection names this boolean
     * property "new" rather than "isNew".
     */
    public boolean isNew() {
        return this.isNew;
    }

    public void setBinderType(String binderType) {
        this.binderType = binderType;
    }

    public void setBlePrefix(String blePrefix) {
        this.blePrefix = blePrefix;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    /**
     * Fields left unset keep Java defaults: null for the strings and false for isNew. Each setter
     * returns this so that calls can be chained.
     */
    public static class BinderBriefInfoBuilder {
        private String deviceTypeName;
        private String binderType;
        private boolean isNew;
        private String linkUrl;
        private String blePrefix;
        private String imageUrl;

        BinderBriefInfoBuilder() {
        }

        public BinderBriefInfoBuilder binderType(String binderType) {
            this.binderType = binderType;
            return this;
        }

        public BinderBriefInfoBuilder blePrefix(String blePrefix) {
            this.blePrefix = blePrefix;
            return this;
        }

        /**
         * Each call creates a new bean from the builder's current values, so one builder can
         * produce several beans, and later setter calls do not change beans already built.
         */
        public BinderBriefInfoBean build() {
            return new BinderBriefInfoBean(this.deviceTypeName, this.binderType, this.isNew, this.linkUrl, this.blePrefix, this.imageUrl);
        }

        public BinderBriefInfoBuilder deviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
            return this;
        }

        public BinderBriefInfoBuilder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public BinderBriefInfoBuilder isNew(boolean isNew) {
            this.isNew = isNew;
            return this;
        }

        public BinderBriefInfoBuilder linkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
            return this;
        }

        @Override
        public String toString() {
            // Prints every pending builder value, nulls included, for debugging; the label names
            // the builder as BinderBriefInfoBeanBuilder.
            return "BinderBriefInfoBean.BinderBriefInfoBeanBuilder(deviceTypeName=" + this.deviceTypeName + ", binderType=" + this.binderType + ", isNew=" + this.isNew + ", linkUrl=" + this.linkUrl + ", blePrefix=" + this.blePrefix + ", imageUrl=" + this.imageUrl + ")";
        }
    }
}
