/*
 * Records which optional features a device supports, as four flags and a map from a skill key to a
 * Boolean, each set and read directly.
 */
package com.qualerix.mobile.lib.entity.bean.device;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.HashMap;

public class DeviceCompat extends BaseBean {

    /**
     * All four flags default to false, so a feature that was never set reads as not supported.
     */
    private boolean cloudAlarm;
    private boolean voiceAccount;
    private boolean sceneTiming;
    private boolean mqttStatus;

    /**
     * Null until it is set. The getter returns the stored map itself, so changes made through it
     * show up in this bean.
     */
    private HashMap<String, Boolean> cloudSkill;

    public HashMap<String, Boolean> getCloudSkill() {
        return cloudSkill;
    }

    public boolean isCloudAlarm() {
        return cloudAlarm;
    }

    public boolean isMqttStatus() {
        return mqttStatus;
    }

    public boolean isSceneTiming() {
        return sceneTiming;
    }

    public boolean isVoiceAccount() {
        return voiceAccount;
    }

    public void setCloudAlarm(boolean cloudAlarm) {
        this.cloudAlarm = cloudAlarm;
    }

    public void setCloudSkill(HashMap<String, Boolean> cloudSkill) {
        this.cloudSkill = cloudSkill;
    }

    public void setMqttStatus(boolean mqttStatus) {
        this.mqttStatus = mqttStatus;
    }

    public void setSceneTiming(boolean sceneTiming) {
        this.sceneTiming = sceneTiming;
    }

    public void setVoiceAccount(boolean voiceAccount) {
        this.voiceAccount = voiceAccount;
    }
}
