/*
 * Describes one action on a device card: a name, a type, an icon and a linked address, whether it
 * needs the device online, and whether to show a dot. Instances come from builder(). Its
 * DeviceCardActionBuilder gathers values through chained with calls, and build() passes them all
 * to the package-private constructor. Setters can still change the values on the built action
 * afterwards.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import com.qualerix.mobile.lib.entity.BaseBean;

public class DeviceCardAction extends BaseBean {

    private String name;
    private String type;
    private String iconUrl;
    private String linkedUrl;
    private boolean needOnline;
    private boolean showDot;

    public static DeviceCardActionBuilder builder() {
        return new DeviceCardActionBuilder();
    }

    /**
     * Package-private, so code outside this package can create actions only through builder().
     */
    DeviceCardAction(String name, String type, String iconUrl, String linkedUrl, boolean needOnline,
            boolean showDot) {
        this.name = name;
        this.type = type;
        this.iconUrl = iconUrl;
        this.linkedUrl = linkedUrl;
        this.needOnline = needOnline;
        this.showDot = showDot;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLinkedUrl() {
        return linkedUrl;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isNeedOnline() {
        return needOnline;
    }

    public boolean isShowDot() {
        return showDot;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLinkedUrl(String linkedUrl) {
        this.linkedUrl = linkedUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedOnline(boolean needOnline) {
        this.needOnline = needOnline;
    }

    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The builder has no defaults of its own, so unset strings stay null and unset flags stay
     * false. Each with call returns the same builder. Calls can therefore chain in any order, and
     * a later call for the same field overwrites the earlier one.
     */
    public static class DeviceCardActionBuilder {
        private String name;
        private String type;
        private String iconUrl;
        private String linkedUrl;
        private boolean needOnline;
        private boolean showDot;

        DeviceCardActionBuilder() {
        }

        /**
         * Creates a new action on every call from the builder's current values. One builder can
         * therefore produce several actions, and later with calls do not change actions that were
         * already built.
         */
        public DeviceCardAction build() {
            return new DeviceCardAction(name, type, iconUrl, linkedUrl, needOnline, showDot);
        }

        public DeviceCardActionBuilder withLinkedUrl(String linkedUrl) {
            this.linkedUrl = linkedUrl;
            return this;
        }

        public DeviceCardActionBuilder withName(String name) {
            this.name = name;
            return this;
        }

        public DeviceCardActionBuilder withType(String type) {
            this.type = type;
            return this;
        }

        @Override
        public String toString() {
            // Shows the builder's pending values, null strings included, not the values of any
            // built action.
            return "DeviceCardAction.DeviceCardActionBuilder(name="
                   + this.name
                   + ", type="
                   + this.type
                   + ", iconUrl="
                   + this.iconUrl
                   + ", linkedUrl="
                   + this.linkedUrl
                   + ", needOnline="
                   + this.needOnline
                   + ", showDot="
                   + this.showDot
                   + ")";
        }

        public DeviceCardActionBuilder withIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public DeviceCardActionBuilder withShowDot(boolean showDot) {
            this.showDot = showDot;
            return this;
        }

        public DeviceCardActionBuilder withNeedOnline(boolean needOnline) {
            this.needOnline = needOnline;
            return this;
        }
    }
}
