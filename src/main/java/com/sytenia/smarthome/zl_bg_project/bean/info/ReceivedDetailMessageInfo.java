/*
 * Holds one message's full detail, including who has read it and the ids of the users it went to.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import java.util.List;

public class ReceivedDetailMessageInfo {

    public String id;
    public String title;
    public String content;
    public String publicUserId;
    public String publicUserName;
    public String cover;
    public int type;
    public int status;
    /**
     * Typed as Object, so their runtime class depends on the source data; check the type before
     * casting.
     */
    public Object publicTime;
    public Object cancelTime;
    public Object publicOrgId;
    public Object publicOrgName;
    public List<NoticeUserReadInfoListBean> noticeUserReadInfoList;
    public List<String> noticeUserIdList;

    public static class NoticeUserReadInfoListBean {

        public String userId;
        public String userName;

    }
}
