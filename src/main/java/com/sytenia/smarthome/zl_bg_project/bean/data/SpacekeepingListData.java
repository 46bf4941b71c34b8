/*
 * Serializable record of a space-keeping choice: a name, an int price and the list of chosen
 * items.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SpacekeepingListData implements Serializable {

    /**
     * 空间管家名称
     */
    public String spaceName;
    /**
     * 空间管家价格
     */
    public int spacePrice;
    /**
     * 选择空间管家的列表
     */
    public List<String> spaceChooseList;

    public SpacekeepingListData() {
        // Starts with an empty ArrayList, so callers can add entries without checking for null.
        spaceChooseList = new ArrayList<>();
    }
}
