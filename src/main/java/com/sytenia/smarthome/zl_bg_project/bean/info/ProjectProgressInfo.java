package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;

/**
 * Holds a single project node with the same fields as ProjectNodeListInfo.RecordsBean, with sort
 * and status as ints and the child, video and exception lists kept as raw strings.
 */
public class ProjectProgressInfo extends BaseInfo {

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
    public String childNodeList;
    public String videoList;
    public String exceptionList;
}
