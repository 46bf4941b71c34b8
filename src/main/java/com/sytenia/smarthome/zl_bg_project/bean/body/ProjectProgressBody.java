/*
 * Progress request whose projectId is the first element of the JSON string array stored under
 * "list_pwp_window".
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import java.util.List;

import library.common.other.SharedPrefsUtil;
import library.common.util.GsonUtils;

public class ProjectProgressBody extends BaseBody {

    /**
     * projectId : 111
     */
    public String projectId;

    public ProjectProgressBody() {
        String share_pwp_project_list = SharedPrefsUtil.getInstance().getValue("share_data", "list_pwp_window", "");
        // Parses the stored string into a list; only index 0 is used, and projectId stays null
        // when the list is empty.
        List<String> strings = GsonUtils.stringToArray(share_pwp_project_list, String[].class);
        if (strings.size() > 0) {
            this.projectId = strings.get(0);
        }

    }

}
