/*
 * Holds reply-target fields for a comment: the parent and replied message ids, the replied user's
 * id and name, and the current user id. The constructor does not set content, so it stays null
 * until the public field is assigned.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import library.common.other.SharedPrefsUtil;

public class CommentMessageBody extends BaseBody {
    /**
     * Boxed Long, so an absent parent id can be null rather than a number.
     */
    public Long parentMessageId;
    public Long replayMessageId;
    public String replayUserId;
    public String replayUserName;
    public String content;
    public String userId;
    public CommentMessageBody(Long parentMessageId,Long replayMessageId,String replayUserId,String replayUserName) {
        this.parentMessageId = parentMessageId;
        this.replayMessageId = replayMessageId;
        this.replayUserId = replayUserId;
        this.replayUserName = replayUserName;
        userId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");

    }

    @Override
    public String toString() {
        return "CommentMessageBody{" +
                "userId='" + userId + '\'' +
                ", content='" + content + '\'' +
                ", parentMessageId=" + parentMessageId +
                ", replayMessageId=" + replayMessageId +
                ", replayUserId='" + replayUserId + '\'' +
                ", replayUserName='" + replayUserName + '\'' +
                '}';
    }
}
