/*
 * Group list request whose userId is read from shared preferences key "mbaseUserId", defaulting to
 * "".
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import library.common.other.SharedPrefsUtil;

/**
 * 功能：获取设备分组列表入参<br>
 */
public class GetListGroupBody extends BaseBody {
    public String userId;

    public GetListGroupBody() {
        this.userId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
    }
}
