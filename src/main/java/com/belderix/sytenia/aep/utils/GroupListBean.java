/*
 * Holds one group's id, name, icon, acreage, device count, timestamp string and device list.
 * getDataTime reformats the stored timestamp on every read rather than storing the reformatted
 * value.
 */
package com.belderix.sytenia.aep.utils;

import android.text.TextUtils;

import java.util.ArrayList;

public class GroupListBean {
    private String groupId;
    private String groupName;
    private String groupIcon;
    private String acreage;
    private int iotidlistnum;
    /**
     * Defaults to a fixed ISO-like timestamp, so getDataTime returns formatted text even if
     * setDataTime is never called.
     */
    private String DataTime="2010-11-27T09:37:49+08";

    /**
     * Null until setmGroupIotlistBean is called. It is also left out of toString.
     */
    private ArrayList<GroupIotlistBean> mGroupIotlistBean;

    @Override
    public String toString() {
        // Lists every scalar field, including the raw unformatted DataTime, but not the device
        // list.
        return "GroupListBean{" +
                "groupId='" + groupId + '\'' +
                ", groupName='" + groupName + '\'' +
                ", groupIcon='" + groupIcon + '\'' +
                ", acreage='" + acreage + '\'' +
                ", iotidlistnum=" + iotidlistnum +
                ", DataTime='" + DataTime + '\'' +
                '}';
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public String getAcreage() {
        return acreage;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    /**
     * Returns the stored list reference itself, so changes made by a caller show up in this bean.
     */
    public ArrayList<GroupIotlistBean> getmGroupIotlistBean() {
        return mGroupIotlistBean;
    }

    public void setmGroupIotlistBean(ArrayList<GroupIotlistBean> mGroupIotlistBean) {
        this.mGroupIotlistBean = mGroupIotlistBean;
    }

    public int getIotidlistnum() {
        return iotidlistnum;
    }

    public void setIotidlistnum(int iotidlistnum) {
        this.iotidlistnum = iotidlistnum;
    }

    /**
     * replace acts on every occurrence. For example, "2010-11-27T09:37:49+08" becomes "2010-11-27
     * 09:37:49:08". A null or empty DataTime returns "0" instead.
     */
    public String getDataTime() {
        if (!TextUtils.isEmpty(DataTime)) {
            return DataTime.replace("T", " ").replace("+", ":");
        }
        return "0";
    }

    /**
     * Stores the value raw. Passing null or an empty string makes the getter return "0".
     */
    public void setDataTime(String dataTime) {
        DataTime = dataTime;
    }
}
