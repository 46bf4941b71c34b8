/*
 * List item holding one feature string; every instance reports item type 1.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

public class FeatureData extends MultipleItem {
    public String mFeature;

    public FeatureData(String feature) {
        this.mFeature = feature;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
