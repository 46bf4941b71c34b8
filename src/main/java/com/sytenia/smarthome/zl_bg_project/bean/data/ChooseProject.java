/*
 * Serializable wrapper around one ProjectEume value naming which project the choice refers to.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import java.io.Serializable;

/**
 * 描述：访客页面选系统，维修页面选系统
 */

public class ChooseProject implements Serializable {

    public ChooseProject(ProjectEume mProject) {
        this.mProject = mProject;
    }

    public ProjectEume mProject;

    @Override
    public String toString() {
        return "ChooseProject{" +
                "mProject=" + mProject +
                '}';
    }

    /**
     * Java serializes enum constants by name, so renaming a constant breaks restoring previously
     * stored values.
     */
    public enum ProjectEume {
        CourtService//社区服务
        ,CustomerService//客服之家
        ,SmartSite//智能园区
        ,ReserveHouseKeeping//云预订管家
    }
}
