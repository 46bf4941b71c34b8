/*
 * Receives the id of a newly created message, kept as a String, and prints it through toString.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;

// 获取新创建的信息的id
public class CreateMessageInfo extends BaseInfo {

    /**
     * messageId : 1
     */

    public String messageId;

    @Override
    public String toString() {
        return "CreateMessageInfo{" +
                "messageId='" + messageId + '\'' +
                '}';
    }
}
