/*
 * Structured form of the wake-up sound setting: an action, a type and a list of WakeUpSoundBeanV2
 * entries. CustomConfigV2 holds it next to the raw string form.
 */
package com.qualerix.mobile.lib.entity.bean.device.customv2;

import com.qualerix.mobile.lib.entity.BaseBean;

import java.util.List;

public class WakeupSoundEffects extends BaseBean {
    private String action;
    private String type;
    /**
     * This list is named value here but wakeupSoundEffects in NotifyWakeupV2Bean. Code that copies
     * entries between the two classes has to map the names by hand.
     */
    private List<WakeUpSoundBeanV2> value;

    public String getAction() {
        return this.action;
    }

    public String getType() {
        return this.type;
    }

    public List<WakeUpSoundBeanV2> getValue() {
        return this.value;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(List<WakeUpSoundBeanV2> value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "WakeupSoundEffects(action=" + this.getAction() + ", type=" + this.getType() + ", value=" + this.getValue() + ")";
    }
}
