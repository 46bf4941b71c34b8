package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;

// 删除的log
public class DeleteMessageInfo extends BaseInfo {
}
