/*
 * Bluetooth device list request whose user and project ids both come from shared preferences
 * rather than from the caller.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import library.common.other.SharedPrefsUtil;

/**
 * 功能：获取蓝牙设备入参<br>
 */
public class GetBluetoothListBodyLiving extends BaseBody {
    private String userId;
    private String projectId;

    /**
     * Both values are read once, at construction, from the "share_data" store, and each falls back
     * to "" when its key is missing.
     */
    public GetBluetoothListBodyLiving() {
        this.userId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        this.projectId = SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", "");
    }
}
