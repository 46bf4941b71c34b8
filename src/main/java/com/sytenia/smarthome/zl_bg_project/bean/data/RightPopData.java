/*
 * Entry for a popup list that pairs an int picture id with a name, reported as item type 1.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

/**
 * 广场弹出PopWindow的类型
 */
public class RightPopData extends MultipleItem {

    public int mPicID;//pop的图片ID
    public String mName;//pop的名字

    public RightPopData(int mPicID, String mName) {
        this.mPicID = mPicID;
        this.mName = mName;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
