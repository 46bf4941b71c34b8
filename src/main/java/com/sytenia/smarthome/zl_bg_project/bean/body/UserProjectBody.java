/*
 * Query body holding province, city and area filters plus paging values, all as strings.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

/**
 * 描述：查询项目
 */

public class UserProjectBody extends BaseBody {
    /**
     * pageNo : 1
     * pageSize : 10
     */

    public String province;
    public String city;
    public String area;
    public String pageNo;
    public String pageSize;

    /**
     * Arguments map one to one onto the fields in declaration order; region and paging values are
     * stored as given, with no checks.
     */
    public UserProjectBody(String province, String city, String area, String pageNo, String pageSize) {
        this.province = province;
        this.city = city;
        this.area = area;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    /**
     * Leaves every field null until it is assigned.
     */
    public UserProjectBody() {
    }

    @Override
    public String toString() {
        return "UserProjectBody{" +
                "province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", pageNo='" + pageNo + '\'' +
                ", pageSize='" + pageSize + '\'' +
                '}';
    }
}
