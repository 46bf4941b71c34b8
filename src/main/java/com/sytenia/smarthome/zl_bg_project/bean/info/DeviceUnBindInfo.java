package com.sytenia.smarthome.zl_bg_project.bean.info;

/**
 * 解绑
 */
public class DeviceUnBindInfo {
}
