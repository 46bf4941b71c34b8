package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;

/**
 * 本地sqlite查询空间树结构化
 */
public class SearchTreeForGrantInfo extends BaseInfo {
}
