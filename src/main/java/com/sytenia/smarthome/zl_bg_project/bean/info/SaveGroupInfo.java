package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;

/**
 * 保存（新增、编辑）成员组
 */
public class SaveGroupInfo extends BaseInfo {


}
