/*
 * Plain holder with two string fields and only the default constructor, so both start as null.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

public class MessageItemData {
    public String mItemTime;//转发的时间
    public String mItemMessage;//转发的消息
}
