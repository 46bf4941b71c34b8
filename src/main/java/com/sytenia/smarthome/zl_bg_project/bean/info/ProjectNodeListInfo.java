/*
 * Holds one page of node records for a project, with the paging counters and a records list whose
 * entries describe each node's timing, author, status and attached lists.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.util.List;

/**
 * 获取项目当前节点流转记录
 */
public class ProjectNodeListInfo extends BaseInfo{

    public int current;  //当前页
    public int total;    //总条目数
    public int size;     //列表页大小
    public boolean searchCount;
    public int pages;    //总页数
    public List<RecordsBean> records;
    public List<?> orders;

    public static class RecordsBean extends MultipleItem {

        public String projectId;
        public String parentNodeId;
        public int sort;
        public String updateDate;
        public String description;
        public String createDate;
        public String author;
        public String endTime;
        public String nodeId;
        public String name;
        public String startTime;
        public int status;   //0未开始，1进行中，2已完成
        public String videoList; //视频列表
        public String exceptionList;
        public String childNodeList;

        /**
         * The only constructor, so every RecordsBean built in code needs a nodeId and name; the
         * other fields stay null or 0, and 0 reads as status 0.
         */
        public RecordsBean(String nodeId, String name) {
            this.nodeId = nodeId;
            this.name = name;
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }
}
