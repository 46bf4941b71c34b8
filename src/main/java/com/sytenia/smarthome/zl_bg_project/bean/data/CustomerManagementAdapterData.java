/*
 * Serializable list item with a name, an image URL and a phone; getItemType always returns 1.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.io.Serializable;

public class CustomerManagementAdapterData extends MultipleItem implements Serializable {
    public String mManagementName;
    public String mManagementUrl;
    public String mManagementPhone;

    /**
     * Argument order is URL, name, phone, unlike the field order, so check positions when calling.
     */
    public CustomerManagementAdapterData(String mManagementUrl, String mManagementName, String mManagementPhone) {
        this.mManagementUrl = mManagementUrl;
        this.mManagementName = mManagementName;
        this.mManagementPhone = mManagementPhone;
    }


    @Override
    public int getItemType() {
        return 1;
    }
}
