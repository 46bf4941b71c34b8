/*
 * List item that wraps one boolean telling whether the text may show; always item type 1.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

public class ScheduleTextBean extends MultipleItem {

    public boolean canShow;

    public ScheduleTextBean(boolean canShow) {
        this.canShow = canShow;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
