package com.sytenia.smarthome.zl_bg_project.bean.info;

// 物联生成的IOTID
public class AaddGroupIotInfo {
}
