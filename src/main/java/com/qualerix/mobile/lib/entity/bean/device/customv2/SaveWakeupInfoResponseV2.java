/*
 * Response model that adds the wakeupId string to the fields of the V2 base response.
 */
package com.qualerix.mobile.lib.entity.bean.device.customv2;

public class SaveWakeupInfoResponseV2 extends CustomConfigBaseResponseV2 {
    private String wakeupId;

    public String getWakeupId() {
        return wakeupId;
    }

    public void setWakeupId(String wakeupId) {
        this.wakeupId = wakeupId;
    }
}
