/*
 * Gateway list request whose only field, projectId, is filled from shared preferences when the
 * object is built.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import library.common.other.SharedPrefsUtil;

/**
 * 功能：获取网关设备列表入参<br>
 */
public class GatewayListBody {
    public String projectId;

    /**
     * Reads key "projectid_id" from the "share_data" store and falls back to "" when absent; later
     * changes to the stored value do not reach an existing instance.
     */
    public GatewayListBody() {
        projectId = SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", "");
    }

    @Override
    public String toString() {
        return "GatewayListBody{" +
                "projectId='" + projectId + '\'' +
                '}';
    }
}
