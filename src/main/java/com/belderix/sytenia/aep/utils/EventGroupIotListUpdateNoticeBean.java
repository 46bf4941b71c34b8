/*
 * Carries one group id string, given at construction and readable or replaceable through its
 * accessors. Nothing validates it, so null passes through as is.
 */
package com.belderix.sytenia.aep.utils;

//在分组进入详情页面,收到分组改动发送的广播就更新分组下的设备
public class EventGroupIotListUpdateNoticeBean {
    private String NowGroupId;

    public EventGroupIotListUpdateNoticeBean(String nowGroupId) {
        NowGroupId = nowGroupId;
    }

    public String getNowGroupId() {
        return NowGroupId;
    }

    public void setNowGroupId(String nowGroupId) {
        NowGroupId = nowGroupId;
    }
}
