/*
 * List item that carries one Date and always reports item type 1.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.util.Date;

public class LeftData extends MultipleItem {

    public Date date;

    public LeftData(Date date) {
        // Keeps the caller's Date reference, so later changes to that Date show through this
        // field.
        this.date = date;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
