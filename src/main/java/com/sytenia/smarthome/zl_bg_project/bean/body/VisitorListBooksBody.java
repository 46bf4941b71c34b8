/*
 * Paged query body whose toVisitorId is read from share_data key mbaseUserId when built, while
 * bookingStatus and the page values come from the constructor.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import com.sytenia.smarthome.zl_bg_project.views.activitys.VisitorsHistoryListActivity;

import library.common.other.SharedPrefsUtil;

/**
 * 描述：我邀约的访客
 */

public class VisitorListBooksBody extends BaseBody {
    /**
     * toVisitorId : String
     * bookingStatus : 0
     * pageNo : 1
     * pageSize : 10
     */

    public String toVisitorId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId","");
    public Long bookingStatus;
    public String pageNo;
    public String pageSize;

    /**
     * mStatus must not be null, since getmStatus is called on it; its result is stored as the Long
     * bookingStatus, which toString prints unquoted, unlike the string fields.
     */
    public VisitorListBooksBody(VisitorsHistoryListActivity.VISITED mStatus, String pageNo, String pageSize) {
        this.bookingStatus = mStatus.getmStatus();
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return "VisitorListBooksBody{" +
                "toVisitorId='" + toVisitorId + '\'' +
                ", bookingStatus=" + bookingStatus +
                ", pageNo='" + pageNo + '\'' +
                ", pageSize='" + pageSize + '\'' +
                '}';
    }
}
