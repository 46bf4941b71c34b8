package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;

// 添加回复 获取回复的条数
public class AddReplayNumber extends BaseInfo {

}
