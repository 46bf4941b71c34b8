/*
 * Describes one entry in a device's settings or feature list: what it shows, which action it
 * triggers, its icon and link, the version range it applies to and whether it needs the device
 * online. Because the constructor is package-private, outside code creates instances through the
 * nested builder or fills them through setters. The ActionType constants list the action strings
 * an entry may carry. Nothing here validates fields or compares versions, and minVersion and
 * maxVersion are plain strings.
 */
package com.qualerix.mobile.lib.xbase.appserver.bean;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DeviceSettingBean extends BaseBean {

    /**
     * 功能类型
     */
    private String type;
    /**
     * 标题
     */
    private String name;
    /**
     * 描述
     */
    private String description;
    /**
     * action 不同的动作
     * 使用@ActionType
     */
    private String action;
    /**
     * 当action为跳转的时候，linkUrl 为跳转连接
     */
    private String linkUrl;
    private String switchAction;
    /**
     * iconURL
     */
    private String iconUrl;
    /**
     * 最小版本号
     */
    private String minVersion;
    /**
     * 最大版本号
     */
    private String maxVersion;
    /**
     * true 功能 false 应用
     */
    private boolean feature;
    /**
     * 是否需要在线
     */
    private boolean needOnline;
    /**
     * describe：扩展
     */
    private String value;
    /**
     * Stored as a String, not a boolean, so whatever value arrives is kept without conversion.
     */
    private String switchStatus;
    /**
     * describe：拓展
     */
    private Object extraData;

    /**
     * Fourteen positional arguments, ten of them Strings, so swapping two strings still compiles;
     * the builder's build() passes values in this exact order and must change together with this
     * signature.
     */
    DeviceSettingBean(String type,
                      String name,
                      String description,
                      String action,
                      String linkUrl,
                      String switchAction,
                      String iconUrl,
                      String minVersion,
                      String maxVersion,
                      boolean feature,
                      boolean needOnline,
                      String value,
                      String switchStatus,
                      Object extraData) {
        this.type = type;
        this.name = name;
        this.description = description;
        this.action = action;
        this.linkUrl = linkUrl;
        this.switchAction = switchAction;
        this.iconUrl = iconUrl;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
        this.feature = feature;
        this.needOnline = needOnline;
        this.value = value;
        this.switchStatus = switchStatus;
        this.extraData = extraData;
    }

    public static DeviceSettingBeanBuilder builder() {
        return new DeviceSettingBeanBuilder();
    }

    public String getAction() {
        return this.action;
    }

    public String getDescription() {
        return this.description;
    }

    public Object getExtraData() {
        return this.extraData;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public String getMaxVersion() {
        return this.maxVersion;
    }

    public String getMinVersion() {
        return this.minVersion;
    }

    public String getName() {
        return this.name;
    }

    public String getSwitchAction() {
        return this.switchAction;
    }

    public String getSwitchStatus() {
        return this.switchStatus;
    }

    public String getType() {
        return this.type;
    }

    public String getValue() {
        return this.value;
    }

    public boolean isFeature() {
        return this.feature;
    }

    public boolean isNeedOnline() {
        return this.needOnline;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }

    public void setFeature(boolean feature) {
        this.feature = feature;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMaxVersion(String maxVersion) {
        this.maxVersion = maxVersion;
    }

    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedOnline(boolean needOnline) {
        this.needOnline = needOnline;
    }

    public void setSwitchAction(String switchAction) {
        this.switchAction = switchAction;
    }

    public void setSwitchStatus(String switchStatus) {
        this.switchStatus = switchStatus;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Reads through the getters, so a subclass that overrides a getter changes this output;
     * extraData is rendered by its own toString.
     */
    @Override
    public String toString() {
        return "DeviceSettingBean(type=" + this.getType() + ", name=" + this.getName() + ", description=" + this.getDescription() + ", action=" + this.getAction() + ", linkUrl=" + this.getLinkUrl() + ", switchAction=" + this.getSwitchAction() + ", iconUrl=" + this.getIconUrl() + ", minVersion=" + this.getMinVersion() + ", maxVersion=" + this.getMaxVersion() + ", feature=" + this.isFeature() + ", needOnline=" + this.isNeedOnline() + ", value=" + this.getValue() + ", switchStatus=" + this.getSwitchStatus() + ", extraData=" + this.getExtraData() + ")";
    }

    /**
     * Fields not set before build() stay null, and feature and needOnline stay false; each setter
     * returns this for chaining.
     */
    public static class DeviceSettingBeanBuilder {
        private String type;
        private String name;
        private String description;
        private String action;
        private String linkUrl;
        private String switchAction;
        private String iconUrl;
        private String minVersion;
        private String maxVersion;
        private boolean feature;
        private boolean needOnline;
        private String value;
        private String switchStatus;
        private Object extraData;

        DeviceSettingBeanBuilder() {
        }

        public DeviceSettingBeanBuilder action(String action) {
            this.action = action;
            return this;
        }

        /**
         * Each call creates a new bean. extraData is passed by reference, so a mutable object
         * given to the builder is shared by every bean built from it.
         */
        public DeviceSettingBean build() {
            return new DeviceSettingBean(this.type, this.name, this.description, this.action, this.linkUrl, this.switchAction, this.iconUrl, this.minVersion, this.maxVersion, this.feature, this.needOnline, this.value, this.switchStatus, this.extraData);
        }

        public DeviceSettingBeanBuilder description(String description) {
            this.description = description;
            return this;
        }

        public DeviceSettingBeanBuilder extraData(Object extraData) {
            this.extraData = extraData;
            return this;
        }

        public DeviceSettingBeanBuilder feature(boolean feature) {
            this.feature = feature;
            return this;
        }

        public DeviceSettingBeanBuilder iconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public DeviceSettingBeanBuilder linkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
            return this;
        }

        public DeviceSettingBeanBuilder maxVersion(String maxVersion) {
            this.maxVersion = maxVersion;
            return this;
        }

        public DeviceSettingBeanBuilder minVersion(String minVersion) {
            this.minVersion = minVersion;
            return this;
        }

        public DeviceSettingBeanBuilder name(String name) {
            this.name = name;
            return this;
        }

        public DeviceSettingBeanBuilder needOnline(boolean needOnline) {
            this.needOnline = needOnline;
            return this;
        }

        public DeviceSettingBeanBuilder switchAction(String switchAction) {
            this.switchAction = switchAction;
            return this;
        }

        public DeviceSettingBeanBuilder switchStatus(String switchStatus) {
            this.switchStatus = switchStatus;
            return this;
        }

        public DeviceSettingBeanBuilder type(String type) {
            this.type = type;
            return this;
        }

        public DeviceSettingBeanBuilder value(String value) {
            this.value = value;
            return this;
        }

        @Override
        public String toString() {
            return "DeviceSettingBean.DeviceSettingBeanBuilder(type=" + this.type + ", name=" + this.name + ", description=" + this.description + ", action=" + this.action + ", linkUrl=" + this.linkUrl + ", switchAction=" + this.switchAction + ", iconUrl=" + this.iconUrl + ", minVersion=" + this.minVersion + ", maxVersion=" + this.maxVersion + ", feature=" + this.feature + ", needOnline=" + this.needOnline + ", value=" + this.value + ", switchStatus=" + this.switchStatus + ", extraData=" + this.extraData + ")";
        }
    }


    /**
     * Kept only in source, so it is discarded at compilation and cannot be inspected at runtime;
     * nothing in this class applies it to the action field.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionType {

        /**
         * DEFAULT is lowercase while the other values are uppercase, so code that matches action
         * strings exactly must use these constants as written.
         */
        String DEFAULT = "default";
        // 跳转某个链接
        String LINK = "LINK";
        // 更新
        String UPDATE = "UPDATE";
        // dialog展示
        String DIALOG = "DIALOG";
        // 开关按钮
        String SWITCH = "SWITCH";
    }
}
