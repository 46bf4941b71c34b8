/*
 * List item holding one tag name; getItemType returns 1 for every instance, so all share one item
 * type.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

public class AddTagsData extends MultipleItem {
    public String tagName;

    public AddTagsData(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public String toString() {
        return "AddTagsData{" +
                "tagName='" + tagName + '\'' +
                '}';
    }
}
