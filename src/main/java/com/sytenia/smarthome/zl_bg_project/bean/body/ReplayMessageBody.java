/*
 * Reply request that sends content under a parent message id, with the user id read from shared
 * preferences.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import library.common.other.SharedPrefsUtil;

public class ReplayMessageBody extends BaseBody {

    /**
     * Runs before either constructor body, so both constructors fill userId, with "" when
     * "mbaseUserId" is missing.
     */
    public String userId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
    public String content;
    public Long parentMessageId;

    /**
     * Leaves content and parentMessageId null, but userId is still filled.
     */
    public ReplayMessageBody() {
    }

    public ReplayMessageBody(Long parentMessageId, String content) {
        this.parentMessageId = parentMessageId;
        this.content = content;
    }

    @Override
    public String toString() {
        return "ReplayMessageBody{" +
                "userId='" + userId + '\'' +
                ", content='" + content + '\'' +
                ", parentMessageId=" + parentMessageId +
                '}';
    }
}
