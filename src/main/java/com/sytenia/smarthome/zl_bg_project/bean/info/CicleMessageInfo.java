/*
 * Models one page of message posts. messages is the paging envelope with the current page, total
 * count, page count and page size, and its records hold the posts. Each post carries author data,
 * text, like and comment counts, image URLs and a list of child replies. Posts and replies both
 * extend MultipleItem and return item type 1 from getItemType. Every nested type implements
 * Serializable, so the objects held in a CicleMessageInfo's fields are serializable as well.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.io.Serializable;
import java.util.List;

public class CicleMessageInfo extends BaseInfo implements Serializable {


    /**
     * messages : {"current":1,"total":0,"pages":0,"size":10,"searchCount":true,"records":[],"orders":[]}
     */

    public MessagesBean messages;

    /**
     * Paging data as sent. With the sample values current 1, total 0, pages 0 and size 10, the
     * first page holds no posts and records is empty.
     */
    public static class MessagesBean implements Serializable{
        /**
         * current : 1
         * total : 0
         * pages : 0
         * size : 10
         * searchCount : true
         * records : []
         * orders : []
         */

        public int current;
        public int total;
        public int pages;
        public int size;
        public boolean searchCount;
        /**
         * Posts on this page. The list is empty, not absent, when the sample shows records as [].
         */
        public List<RecordsBean> records;
        /**
         * Element type is not fixed, so orders is kept as a wildcard list and is only printed by
         * toString.
         */
        public List<?> orders;

        @Override
        public String toString() {
            return "MessagesBean{" +
                    "current=" + current +
                    ", total=" + total +
                    ", pages=" + pages +
                    ", size=" + size +
                    ", searchCount=" + searchCount +
                    ", records=" + records +
                    ", orders=" + orders +
                    '}';
        }

        /**
         * One post. Its own counts and flags sit beside the nested replies in childMessageList.
         */
        public static class RecordsBean extends MultipleItem implements Serializable{

            /**
             * address :
             * userAvatarUrl :
             * messageId : 4
             * userName : 测试
             * content : 上天堂
             * praise : 0
             * commentCount : 0
             * isPraise : false
             * tip :
             * projectId : 100000
             * userId : 1024
             * createDate : 01-03 21:58
             * childMessageList : []
             * imageUrlList : []
             */

            public String address;
            public String userAvatarUrl;
            /**
             * A boxed Long, so it may be null. Child replies keep their message ids as Strings
             * instead.
             */
            public Long messageId;
            public String userName;
            public String content;
            /**
             * praise is a count, while isPraise is a separate boolean flag.
             */
            public int praise;
            public int commentCount;
            public boolean isPraise;
            public String tip;
            public String projectId;
            public String userId;
            public String createDate;
            /**
             * Replies under this post. Each reply names the user and the message it answers.
             */
            public List<ChildMessageBean> childMessageList;
            public List<String> imageUrlList;

            @Override
            public String toString() {
                // messageId is printed inside quotes although it is a Long.
                return "RecordsBean{" +
                        "address='" + address + '\'' +
                        ", userAvatarUrl='" + userAvatarUrl + '\'' +
                        ", messageId='" + messageId + '\'' +
                        ", userName='" + userName + '\'' +
                        ", content='" + content + '\'' +
                        ", praise=" + praise +
                        ", commentCount=" + commentCount +
                        ", isPraise=" + isPraise +
                        ", tip='" + tip + '\'' +
                        ", projectId='" + projectId + '\'' +
                        ", userId='" + userId + '\'' +
                        ", createDate='" + createDate + '\'' +
                        ", childMessageList=" + childMessageList +
                        ", imageUrlList=" + imageUrlList +
                        '}';
            }

            @Override
            public int getItemType() {
                // Every post reports the same item type, 1.
                return 1;
            }

            /**
             * A reply under a post. It also returns item type 1, so replies and posts report the
             * same type through getItemType.
             */
            public static class ChildMessageBean extends MultipleItem implements Serializable{
                // 子回复
                /**
                 * createDate : 11-11 14:46
                 * userId : 328
                 * replayUserName : 测试
                 * content : 大大倒萨
                 *
                 * 后门新增
                 *
                 * messageId：消息id
                 * userName：用户名称
                 * userAvatarUrl：头像地址
                 */

                public String createDate;
                public String userId;
                public String replayUserName;// 被回复的人
                public String content;
                public String messageId;//消息id
                public String userName;// 用户名称
                public String userAvatarUrl;// 头像地址
                public String replayMessageId;//被回复的消息id

                @Override
                public int getItemType() {
                    return 1;
                }
            }
        }

    }

}
