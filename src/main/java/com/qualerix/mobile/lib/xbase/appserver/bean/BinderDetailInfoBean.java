/*
 * Carries the full description of one binder device type: type, name, link, prefix and image
 * fields, plus support and guide objects and lists of progress and error entries. As with the
 * brief bean, the constructor is package-private, so outside code uses the nested builder or fills
 * an instance through setters. No field is validated, and nested objects and lists are stored by
 * reference, not copied.
 */
package com.qualerix.mobile.lib.xbase.appserver.bean;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.List;

public class BinderDetailInfoBean extends BaseBean {

    private String type;
    private String deviceTypeName;
    private boolean isNew;
    private String linkUrl;
    private String blePrefix;
    private String imageUrl;

    /**
     * Nested values are kept as given; a list passed in stays the caller's own instance, so later
     * changes to it show through this bean.
     */
    private SupportBean support;
    private GuideBean guide;
    private List<ProgressesBean> progresses;
    private List<ErrorsBean> errors;

    /**
     * Ten positional arguments, six of them Strings and two of them Lists, so swapped arguments of
     * the same type still compile; build() passes them in this order.
     */
    BinderDetailInfoBean(String type, String deviceTypeName, boolean isNew, String linkUrl, String blePrefix, String imageUrl, SupportBean support, GuideBean guide, List<ProgressesBean> progresses, List<ErrorsBean> errors) {
        this.type = type;
        this.deviceTypeName = deviceTypeName;
        this.isNew = isNew;
        this.linkUrl = linkUrl;
        this.blePrefix = blePrefix;
        this.imageUrl = imageUrl;
        this.support = support;
        this.guide = guide;
        this.progresses = progresses;
        this.errors = errors;
    }

    public static BinderDetailInfoBuilder builder() {
        return new BinderDetailInfoBuilder();
    }

    public String getBlePrefix() {
        return this.blePrefix;
    }

    public String getDeviceTypeName() {
        return this.deviceTypeName;
    }

    public List<ErrorsBean> getErrors() {
        return this.errors;
    }

    public GuideBean getGuide() {
        return this.guide;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public List<ProgressesBean> getProgresses() {
        return this.progresses;
    }

    public SupportBean getSupport() {
        return this.support;
    }

    public String getType() {
        return this.type;
    }

    /**
     * The accessor pair is isNew and setNew, so bean-style introspection names this property
     * "new".
     */
    public boolean isNew() {
        return this.isNew;
    }

    public void setBlePrefix(String blePrefix) {
        this.blePrefix = blePrefix;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public void setErrors(List<ErrorsBean> errors) {
        this.errors = errors;
    }

    public void setGuide(GuideBean guide) {
        this.guide = guide;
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

    public void setProgresses(List<ProgressesBean> progresses) {
        this.progresses = progresses;
    }

    public void setSupport(SupportBean support) {
        this.support = support;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Unset fields stay null, or false for isNew; each setter returns this for chaining.
     */
    public static class BinderDetailInfoBuilder {
        private String type;
        private String deviceTypeName;
        private boolean isNew;
        private String linkUrl;
        private String blePrefix;
        private String imageUrl;
        private SupportBean support;
        private GuideBean guide;
        private List<ProgressesBean> progresses;
        private List<ErrorsBean> errors;

        BinderDetailInfoBuilder() {
        }

        public BinderDetailInfoBuilder blePrefix(String blePrefix) {
            this.blePrefix = blePrefix;
            return this;
        }

        /**
         * Creates a fresh bean on every call from the current values. The lists and nested objects
         * are shared between the builder and every bean it builds, not copied.
         */
        public BinderDetailInfoBean build() {
            return new BinderDetailInfoBean(this.type, this.deviceTypeName, this.isNew, this.linkUrl, this.blePrefix, this.imageUrl, this.support, this.guide, this.progresses, this.errors);
        }

        public BinderDetailInfoBuilder deviceTypeName(String deviceTypeName) {
            this.deviceTypeName = deviceTypeName;
            return this;
        }

        public BinderDetailInfoBuilder errors(List<ErrorsBean> errors) {
            this.errors = errors;
            return this;
        }

        public BinderDetailInfoBuilder guide(GuideBean guide) {
            this.guide = guide;
            return this;
        }

        public BinderDetailInfoBuilder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public BinderDetailInfoBuilder isNew(boolean isNew) {
            this.isNew = isNew;
            return this;
        }

        public BinderDetailInfoBuilder linkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
            return this;
        }

        public BinderDetailInfoBuilder progresses(List<ProgressesBean> progresses) {
            this.progresses = progresses;
            return this;
        }

        public BinderDetailInfoBuilder support(SupportBean support) {
            this.support = support;
            return this;
        }

        public BinderDetailInfoBuilder type(String type) {
            this.type = type;
            return this;
        }

        @Override
        public String toString() {
            // Prints every pending value for debugging, relying on the toString of the nested
            // beans and lists.
            return "BinderDetailInfoBean.BinderDetailInfoBeanBuilder(type=" + this.type + ", deviceTypeName=" + this.deviceTypeName + ", isNew=" + this.isNew + ", linkUrl=" + this.linkUrl + ", blePrefix=" + this.blePrefix + ", imageUrl=" + this.imageUrl + ", support=" + this.support + ", guide=" + this.guide + ", progresses=" + this.progresses + ", errors=" + this.errors + ")";
        }
    }
}
