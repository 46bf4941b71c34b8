/*
 * List item for the project details page that holds an int id and a name. It is Serializable and
 * reports item type 1.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.io.Serializable;

/**
 * 项目详情页面的Data
 */
public class ProjectDetailsData extends MultipleItem implements Serializable {

    public int mProjectId;//项目Id
    public String mProjectName;//项目的名称

    public ProjectDetailsData(int mProjectId,String mProjectName) {
        this.mProjectId = mProjectId;
        this.mProjectName = mProjectName;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
