/*
 * List item of type 1 that wraps one text string for the space-keeping list view.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

public class SpaceKeepListViewData extends MultipleItem {

    public String mSpaceKeepStr;//空间管家的文字

    public SpaceKeepListViewData(String mSpaceKeepStr) {
        this.mSpaceKeepStr = mSpaceKeepStr;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
