/*
 * Request body whose projectId is read from preferences key "projectid_id", defaulting to "".
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import library.common.other.SharedPrefsUtil;

public class GetStaffQrCodeLivingBody extends BaseBody{

    public String projectId ;

    public GetStaffQrCodeLivingBody() {
        projectId = SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id", "");

    }
}
