/*
 * Message request that pairs a caller-given messageId with the user id stored in shared
 * preferences.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import library.common.other.SharedPrefsUtil;

public class GetMessageBody extends BaseBody {

    /**
     * The field initializer runs before the constructor body, so userId is filled on every
     * construction, with "" when the key is absent.
     */
    public String userId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
    public Long messageId;


    public GetMessageBody(Long messageId) {
        this.messageId = messageId;
    }

    /**
     * A null messageId prints as 'null'.
     */
    @Override
    public String toString() {
        return "GetMessageBody{" +
                "userId='" + userId + '\'' +
                ", messageId='" + messageId + '\'' +
                '}';
    }
}
