/*
 * Custom device configuration whose wake-up sound setting can exist in two forms: a structured
 * WakeupSoundEffects object or a raw string.
 */
package com.qualerix.mobile.lib.entity.bean.device.customv2;

import com.google.gson.annotations.SerializedName;
import com.qualerix.mobile.lib.entity.BaseBean;

public class CustomConfigV2 extends BaseBean {

    private WakeupSoundEffects wakeup;
    /**
     * Gson fills this string from the JSON key "wakeupSoundEffects". The wakeup field has no
     * annotation, so Gson maps it under its own name, and it is not filled from that key.
     */
    @SerializedName(value = "wakeupSoundEffects")
    private String wakeupStr;

    public WakeupSoundEffects getWakeup() {
        return wakeup;
    }

    public String getWakeupStr() {
        return wakeupStr;
    }

    public void setWakeup(WakeupSoundEffects wakeup) {
        this.wakeup = wakeup;
    }

    public void setWakeupStr(String wakeupStr) {
        this.wakeupStr = wakeupStr;
    }

    @Override
    public String toString() {
        return "CustomConfigV2(wakeupStr=" + this.getWakeupStr() + ", wakeup=" + this.getWakeup() + ")";
    }
}
