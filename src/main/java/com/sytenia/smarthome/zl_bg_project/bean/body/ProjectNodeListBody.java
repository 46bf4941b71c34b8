/*
 * Node list request that takes the first project id from a JSON string array stored in preferences
 * and always asks for page 1 with 999 entries.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import java.util.List;

import library.common.other.SharedPrefsUtil;
import library.common.util.GsonUtils;

public class ProjectNodeListBody extends BaseBody {

    /**
     * projectId : 111
     * pageNo : 1
     * pageSize : 10
     */
    public String projectId;
    public String pageNo;
    public String pageSize;

    public ProjectNodeListBody() {
        // Reads key "list_pwp_window" from "share_data" and converts it to a list with GsonUtils.
        String share_pwp_project_list = SharedPrefsUtil.getInstance().getValue("share_data", "list_pwp_window", "");
        List<String> strings = GsonUtils.stringToArray(share_pwp_project_list, String[].class);
        // When the list is empty, projectId stays null. With ["A","B"], only "A" is used.
        if (strings.size() > 0) {
            this.projectId = strings.get(0);
        }
        this.pageNo = "1";
        this.pageSize = "999";
    }

}
