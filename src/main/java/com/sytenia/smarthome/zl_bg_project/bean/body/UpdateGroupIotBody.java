/*
 * Wraps a list of items, each tying one iotId to a groupId and carrying a nickName; the list
 * passed in is stored by reference, not copied.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import java.util.List;

/**
 * 描述：修改分组请求数据
 */

public class UpdateGroupIotBody {

    public List<IotListBean> iotIdList;

    public UpdateGroupIotBody(List<IotListBean> iotIdList) {
        this.iotIdList = iotIdList;
    }

    public static class IotListBean {

        public String nickName = "";
        public String iotId;
        public String groupId;

        public IotListBean(String iotId, String groupId) {
            this.iotId = iotId;
            this.groupId = groupId;
        }
    }
}
