/*
 * Payment request whose only field, userId, is read from shared preferences key "mbaseUserId" on
 * each construction.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import library.common.other.SharedPrefsUtil;

public class GetPaymentBody extends BaseBody{


    /**
     * userId : 121
     */

    public String userId  =   SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");


    /**
     * Prints the id in quotes, so an empty stored value shows as ''.
     */
    @Override
    public String toString() {
        return "GetPaymentBody{" +
                "userId='" + userId + '\'' +
                '}';
    }
}
