/*
 * Describes one wake-up sound through five string fields: URL, name, mdVersion, voice id and
 * wake-up id. Because the constructor is package-private, code outside the package creates
 * instances through WakeUpSoundBeanV2Builder and changes them later through the setters. These
 * objects are the list elements used by WakeupSoundEffects and NotifyWakeupV2Bean.
 */
package com.qualerix.mobile.lib.entity.bean.device.customv2;

import com.qualerix.mobile.lib.entity.BaseBean;

public class WakeUpSoundBeanV2 extends BaseBean {
    private String wakeupUrl;
    private String wakeupName;
    private String mdVersion;
    private String voiceId;
    private String wakeupId;

    /**
     * All five parameters are Strings, matched by position. If two arguments are swapped, the code
     * still compiles but the values land in the wrong fields, so this order must match the one
     * build uses.
     */
    WakeUpSoundBeanV2(String wakeupUrl, String wakeupName, String mdVersion, String voiceId, String wakeupId) {
        this.wakeupUrl = wakeupUrl;
        this.wakeupName = wakeupName;
        this.mdVersion = mdVersion;
        this.voiceId = voiceId;
        this.wakeupId = wakeupId;
    }

    public static WakeUpSoundBeanV2Builder builder() {
        return new WakeUpSoundBeanV2Builder();
    }

    public String getMdVersion() {
        return this.mdVersion;
    }

    public String getVoiceId() {
        return this.voiceId;
    }

    public String getWakeupId() {
        return this.wakeupId;
    }

    public String getWakeupName() {
        return this.wakeupName;
    }

    public String getWakeupUrl() {
        return this.wakeupUrl;
    }

    public void setMdVersion(String mdVersion) {
        this.mdVersion = mdVersion;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }

    public void setWakeupId(String wakeupId) {
        this.wakeupId = wakeupId;
    }

    public void setWakeupName(String wakeupName) {
        this.wakeupName = wakeupName;
    }

    public void setWakeupUrl(String wakeupUrl) {
        this.wakeupUrl = wakeupUrl;
    }

    /**
     * Reads each field through its getter rather than directly, so an override of a getter in a
     * subclass changes what is printed.
     */
    @Override
    public String toString() {
        return "WakeUpSoundBeanV2(wakeupUrl=" + this.getWakeupUrl() + ", wakeupName=" + this.getWakeupName() + ", mdVersion=" + this.getMdVersion() + ", voiceId=" + this.getVoiceId() + ", wakeupId=" + this.getWakeupId() + ")";
    }


    /**
     * Collects the five values through chained setters in any order. Any value that is never set
     * reaches the bean as null.
     */
    public static class WakeUpSoundBeanV2Builder {
        private String wakeupUrl;
        private String wakeupName;
        private String mdVersion;
        private String voiceId;
        private String wakeupId;

        WakeUpSoundBeanV2Builder() {
        }

        /**
         * Makes a new bean on every call from the values collected so far. Because the arguments
         * go in by position, they must follow the constructor's order: url, name, mdVersion,
         * voiceId, wakeupId.
         */
        public WakeUpSoundBeanV2 build() {
            return new WakeUpSoundBeanV2(this.wakeupUrl, this.wakeupName, this.mdVersion, this.voiceId, this.wakeupId);
        }

        public WakeUpSoundBeanV2Builder mdVersion(String mdVersion) {
            this.mdVersion = mdVersion;
            return this;
        }

        @Override
        public String toString() {
            return "WakeUpSoundBeanV2.WakeUpSoundBeanV2Builder(wakeupUrl=" + this.wakeupUrl + ", wakeupName=" + this.wakeupName + ", mdVersion=" + this.mdVersion + ", voiceId=" + this.voiceId + ", wakeupId=" + this.wakeupId + ")";
        }

        public WakeUpSoundBeanV2Builder voiceId(String voiceId) {
            this.voiceId = voiceId;
            return this;
        }

        public WakeUpSoundBeanV2Builder wakeupId(String wakeupId) {
            this.wakeupId = wakeupId;
            return this;
        }

        public WakeUpSoundBeanV2Builder wakeupName(String wakeupName) {
            this.wakeupName = wakeupName;
            return this;
        }

        public WakeUpSoundBeanV2Builder wakeupUrl(String wakeupUrl) {
            this.wakeupUrl = wakeupUrl;
            return this;
        }
    }

}
