/*
 * Request body for a paged list query. It holds the page number and page size as strings, plus the
 * type string that the Constants.FirstType value passed in reports through getType().
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import com.sytenia.smarthome.zl_bg_project.bean.body.BaseBody;

import library.common.other.Constants;

public class FirstFragmentBody extends BaseBody {

    public String pageNo;
    public String pageSize;
    public String type;

    public FirstFragmentBody(String pageNo, String pageSize, Constants.FirstType type) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.type = type.getType();
    }

    @Override
    public String toString() {
        return "UserProjectBody{" +
                ", pageNo='" + pageNo + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
