package com.sytenia.smarthome.zl_bg_project.bean.body;

/**
 * 描述：请求地址树
 */

public class SyncTreeAddressBody extends BaseBody {
}
