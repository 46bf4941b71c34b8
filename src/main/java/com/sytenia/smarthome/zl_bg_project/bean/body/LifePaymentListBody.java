/*
 * Paged payment list request whose userId comes from shared preferences, with isPay selecting the
 * record kind and paging held as strings.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import library.common.other.SharedPrefsUtil;

public class LifePaymentListBody extends BaseBody {
    /**
     * userId : 121
     * isPay : true
     */

    public String userId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
    /**
     * Both constructors assign isPay, so this default of true only matters before a constructor
     * body runs.
     */
    public boolean isPay = true;
    public String pageNo;
    public String pageSize;


    /**
     * Equivalent to calling the three-argument form with isPay set to true.
     */
    public LifePaymentListBody(String pageNo, String pageSize) {
        this.isPay = true;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public LifePaymentListBody(boolean isPay, String pageNo, String pageSize) {
        this.isPay = isPay;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return "LifePaymentListBody{" +
                "userId='" + userId + '\'' +
                ", isPay=" + isPay +
                ", pageNo='" + pageNo + '\'' +
                ", pageSize='" + pageSize + '\'' +
                '}';
    }
}
