/*
 * Gateway response type extended with a device id and a SkillBean, for Gson to fill when the
 * response JSON is parsed.
 */
package com.qualerix.mobile.lib.entity.bean.media;

import com.google.gson.annotations.SerializedName;
import com.qualerix.mobile.lib.xbase.httpgw.HttpGWResponse;

public class PlayInfoResponse extends HttpGWResponse {

    /**
     * The JSON key is the capitalised "DeviceId". skill has no annotation, so Gson matches it by
     * its field name.
     */
    @SerializedName("DeviceId")
    private String deviceId;
    private SkillBean skill;

    public String getDeviceId() {
        return deviceId;
    }

    public SkillBean getSkill() {
        return skill;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setSkill(SkillBean skill) {
        this.skill = skill;
    }
}
