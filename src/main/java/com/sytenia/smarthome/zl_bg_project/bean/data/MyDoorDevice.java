/*
 * List item that holds only a family id string and always reports item type 1.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

public class MyDoorDevice extends MultipleItem {

    public String familyID;

    public MyDoorDevice(String familyID) {
        this.familyID = familyID;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
