package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;

// 实名绑定
public class DevBindInfo extends BaseInfo {
}
