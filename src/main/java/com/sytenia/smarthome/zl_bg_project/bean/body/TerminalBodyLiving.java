/*
 * Request body with a deviceId from the constructor plus userId and projectId read from share_data
 * (keys mbaseUserId and projectid_id) as each instance is created.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import library.common.other.SharedPrefsUtil;

public class TerminalBodyLiving extends BaseBody {
    /**
     * userId : 1
     * projectId : 项目id
     */

    private String userId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId","");
    private String projectId = SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id","");
    private String deviceId;

    public TerminalBodyLiving(String deviceId) {
        this.deviceId = deviceId;
    }
}
