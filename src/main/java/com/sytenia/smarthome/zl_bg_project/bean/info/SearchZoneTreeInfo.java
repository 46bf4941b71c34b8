package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;

/**
 * 根据项目id和树结构查找属于该项目的所有同胞树
 */
public class SearchZoneTreeInfo extends BaseInfo {


}
