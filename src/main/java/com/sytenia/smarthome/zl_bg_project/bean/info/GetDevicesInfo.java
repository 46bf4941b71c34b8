/*
 * Holds a page of UserDevicesBean records together with the pages count from the response.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.sytenia.smarthome.zl_bg_project.bean.UserDevicesBean;
import com.my.mymvvm.common.bean.BaseInfo;

import java.util.List;

public class GetDevicesInfo extends BaseInfo {
    public int pages;
    public List<UserDevicesBean> records;
}
