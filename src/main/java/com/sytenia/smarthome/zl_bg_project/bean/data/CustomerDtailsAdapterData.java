/*
 * List item carrying a single project name; getItemType returns the fixed type 1.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

public class CustomerDtailsAdapterData extends MultipleItem {
    public String projectName;

    public CustomerDtailsAdapterData(String projectName) {
        this.projectName = projectName;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
