package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;

// 切换项目 获取的  homeId randomKey authCode token
public class ChangeProjectInfo extends BaseInfo {// 切换项目 tonken 等数据接收
}
