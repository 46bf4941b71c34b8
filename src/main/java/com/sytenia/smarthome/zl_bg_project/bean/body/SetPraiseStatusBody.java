/*
 * Pairs a messageId passed in with a userId read from the share_data store under key mbaseUserId.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import library.common.other.SharedPrefsUtil;

/**
 * 描述：点赞
 */

public class SetPraiseStatusBody extends BaseBody {

    /**
     * userId : string
     * messageId : 0
     */
    public String userId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
    public Long messageId;

    /**
     * userId is filled by its initializer before this body runs, so later changes to the stored
     * value don't reach an existing instance.
     */
    public SetPraiseStatusBody(Long messageId) {
        this.messageId = messageId;
    }

    @Override
    public String toString() {
        return "SetPraiseStatusBody{" +
                "userId='" + userId + '\'' +
                ", messageId='" + messageId + '\'' +
                '}';
    }
}
