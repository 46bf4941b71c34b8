/*
 * Holds content, tip, address and the current user id; both constructors read the user id from
 * shared preferences before anything else.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

import library.common.other.SharedPrefsUtil;

public class CreateMessageBody extends BaseBody {
    public String address;
    public String userId;
    public String tip;
    public String content;
    /**
     * The no-argument form leaves content, tip and address null, so callers fill those public
     * fields afterwards.
     */
    public CreateMessageBody() {
        userId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
    }
    public CreateMessageBody( String content, String tip, String address) {
        userId = SharedPrefsUtil.getInstance().getValue("share_data", "mbaseUserId", "");
        this.content = content;
        this.tip = tip;
        this.address = address;
    }


    @Override
    public String toString() {
        return "CreateMessageBody{" +
                "  userId='" + userId + '\'' +
                ", content='" + content + '\'' +
                ", tip='" + tip + '\'' +
                ", address='" + address + '\'' +
                '}';
    }
}
