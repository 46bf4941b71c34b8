package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;

public class SetPraiseStatusInfo extends BaseInfo {

    /**
     * A missing value stays 0, which means no status.
     */
    public int praise;  //消息 状态 点赞/收藏/隐藏 0无 1点赞 2收藏 3隐藏
    public long messageId;
    /**
     * A missing value stays false, which reads the same as a failed like.
     */
    public boolean isPraise;  // true 代表点赞成功

    @Override
    public String toString() {
        return "SetPraiseStatusInfo{" +
                "praise=" + praise +
                ", messageId=" + messageId +
                ", isPraise=" + isPraise +
                '}';
    }
}
