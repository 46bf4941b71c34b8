package com.sytenia.smarthome.zl_bg_project.bean.info;

/**
 * 设备设置昵称
 */
public class SetDeviceNickNameInfo {
}
