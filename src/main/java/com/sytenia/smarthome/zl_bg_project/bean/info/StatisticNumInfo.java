package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;

/**
 * 消息全部、未读、已读、点赞、收藏、隐藏 数量
 */
public class StatisticNumInfo extends BaseInfo {
}
