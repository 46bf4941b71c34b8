package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;

// 删除成功标记
public class DeleteInfo extends BaseInfo {

}
