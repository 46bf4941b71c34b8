/*
 * Paged detail request that pairs an id with page number and page size, all held as strings.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

public class ProjectManageDetailBody extends BaseBody{

    /**
     * pageNo : 1
     * pageSize : 10
     */

    public String id;
    public String pageNo;
    public String pageSize;

    /**
     * Stores the values unchanged, with no parsing or range check on the paging strings.
     */
    public ProjectManageDetailBody(String id, String pageNo, String pageSize) {
        this.id = id;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return "ProjectManageDetailBody{" +
                "id='" + id + '\'' +
                ", pageNo='" + pageNo + '\'' +
                ", pageSize='" + pageSize + '\'' +
                '}';
    }
}
