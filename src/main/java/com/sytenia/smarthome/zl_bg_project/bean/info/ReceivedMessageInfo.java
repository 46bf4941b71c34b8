/*
 * Holds one page of received messages: pageSize and the records, each a summary row with read
 * state and times.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.io.Serializable;
import java.util.List;

public class ReceivedMessageInfo {

    public int pageSize;
    public List<RecordsBean> records;

    public static class RecordsBean extends MultipleItem implements Serializable {

        public String id;
        public String title;
        public String content;
        public String publicUserId;
        public String publicUserName;
        public String cover;
        public int type;
        public String readUserId;
        public int status;
        /**
         * Times here are longs, unlike the Object-typed times in ReceivedDetailMessageInfo.
         */
        public long publicTime;
        public long cancelTime;
        public int readStatus;   //0未读 1已读
        /**
         * Message rows report item type 2, unlike every other row bean here, which reports 1.
         */
        @Override
        public int getItemType() {
            return 2;
        }
    }
}
