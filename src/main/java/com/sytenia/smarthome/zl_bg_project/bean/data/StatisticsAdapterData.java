/*
 * List item of type 1 for a statistics screen. It holds a project name, a message string and the
 * work order count bean from ProjectManageInfo.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.sytenia.smarthome.zl_bg_project.bean.info.ProjectManageInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

public class StatisticsAdapterData extends MultipleItem {

    public String projectName;//项目名称
    public String projectMessage;//已交付的项目
    /**
     * Holds the caller's bean reference, so it reflects later changes to that object and is null
     * if null was passed in.
     */
    public ProjectManageInfo.RecordsBean.WorkOrderCountMapBean projectInts;//项目的数量

    public StatisticsAdapterData(String projectName, String projectMessage, ProjectManageInfo.RecordsBean.WorkOrderCountMapBean projectInts) {
        this.projectName = projectName;
        this.projectMessage = projectMessage;
        this.projectInts = projectInts;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
