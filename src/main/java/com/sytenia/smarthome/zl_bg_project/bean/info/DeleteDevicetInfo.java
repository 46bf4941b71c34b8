package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;

//删除设备id
public class DeleteDevicetInfo extends BaseInfo {
}
