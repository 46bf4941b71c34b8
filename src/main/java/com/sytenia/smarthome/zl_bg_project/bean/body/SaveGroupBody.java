/*
 * Group save request with default values for name, icon and area. It starts with an empty iotId
 * list and the stored user id, and it implements Serializable rather than extending BaseBody.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import library.common.other.SharedPrefsUtil;

/**
 * 功能：保存分组 入参<br>
 */
public class SaveGroupBody implements Serializable {
    public String userId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
    /**
     * Raw list that starts empty, so callers add iotIds before sending.
     */
    public List iotIdList = new ArrayList();
    public String groupName = "常用";
    public String groupIcon = "device";
    /**
     * Default area in square metres, used unless the caller overwrites it.
     */
    public double acreage = 20.23;//平方米


}
