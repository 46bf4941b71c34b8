package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;

/**
 * 获取设备属性  根据productKey deviceName获取设备属性
 */
public class DevicePropertiesInfo extends BaseInfo {
}
