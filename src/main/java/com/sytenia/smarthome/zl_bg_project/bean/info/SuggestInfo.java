package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;

//意见反馈 输入-提交
public class SuggestInfo extends  BaseInfo{

}
