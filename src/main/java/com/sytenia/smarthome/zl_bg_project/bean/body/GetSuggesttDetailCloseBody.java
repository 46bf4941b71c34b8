/*
 * Close request for an order that pairs the caller's orderId with the user id stored in shared
 * preferences.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import library.common.other.SharedPrefsUtil;

public class GetSuggesttDetailCloseBody extends BaseBody {
    public Long orderId;

    /**
     * Evaluated per instance before the constructor body, with "" used when "mbaseUserId" is
     * missing.
     */
    public String userId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");


    public GetSuggesttDetailCloseBody(Long orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        return "GetSuggesttDetailCloseBody{" +
                "userId='" + userId + '\'' +
                ", orderId='" + orderId + '\'' +
                '}';
    }
}
