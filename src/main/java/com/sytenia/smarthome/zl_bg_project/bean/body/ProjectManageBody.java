/*
 * Paged project list request with region filters province, city and area. The second constructor
 * ignores the region filters and fills area from the stored value under "bg_projectid" instead.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import library.common.other.SharedPrefsUtil;

public class ProjectManageBody extends BaseBody {

    /**
     * province : 北京
     * city : 北京
     * area : 北京
     * pageNo : 1
     * pageSize : 10
     */

    public String province;
    public String city;
    public String area;
    public String pageNo;
    public String pageSize;

    /**
     * Stores all five strings unchanged, with paging kept as text such as "1" and "10".
     */
    public ProjectManageBody(String province, String city, String area, String pageNo, String pageSize) {
        this.province = province;
        this.city = city;
        this.area = area;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    /**
     * Reads area from "share_data"/"bg_projectid", defaulting to "", and leaves province and city
     * null.
     */
    public ProjectManageBody(String pjId, String pageNo, String pageSize) {
        this.area = SharedPrefsUtil.getInstance().getValue("share_data", "bg_projectid", "");
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return "ServiceManageBody{" +
                "province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", pageNo='" + pageNo + '\'' +
                ", pageSize='" + pageSize + '\'' +
                '}';
    }
}
