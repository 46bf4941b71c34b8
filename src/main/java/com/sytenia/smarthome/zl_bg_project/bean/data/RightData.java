/*
 * List item holding one preformatted time string; always item type 1.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

public class RightData extends MultipleItem {


    public String timeStr;

    public RightData(String timeStr) {
        this.timeStr = timeStr;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
