/*
 * Holds a project id and paging values, all as strings, plus the current user id read from shared
 * preferences when the object is built.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import library.common.other.SharedPrefsUtil;

public class CicleMessageBody extends BaseBody {


    public  String projectId;
    public  String pageNo;
    public  String pageSize;

    public  String userId;

    /**
     * Page number and size are stored untouched, so the caller supplies them already as text, for
     * example "1" and "20".
     */
    public CicleMessageBody(String projectId,String pageNo,String pageSize ) {
        this.projectId = projectId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        userId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
    }

    @Override
    public String toString() {
        return "CicleMessageBody{" +
                "userId=" + userId +
                ", projectId=" + projectId +
                ", pageSize=" + pageSize +
                ", pageNo=" + pageNo +
                '}';
    }
}
