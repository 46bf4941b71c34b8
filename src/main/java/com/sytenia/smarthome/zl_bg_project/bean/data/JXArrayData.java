/*
 * Holds one list entry made of an id, a name and a FamilyEnum value, all set by the constructor.
 * It extends MultipleItem and always reports item type 1.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.sytenia.smarthome.zl_bg_project.views.activitys.JxWifiConfigActivity;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

/**
 * 教学环境Adapter的Data
 */
public class JXArrayData extends MultipleItem {

    public String mJXId;//教学的ID
    public String mJXName;//数据设备的别名
    /**
     * This enum type is nested in JxWifiConfigActivity, so this bean compiles only against that
     * activity class.
     */
    public JxWifiConfigActivity.FamilyEnum familyEnum;

    public JXArrayData(String mJXId,String mJXName,JxWifiConfigActivity.FamilyEnum familyEnum) {
        this.mJXId = mJXId;
        this.mJXName = mJXName;
        this.familyEnum = familyEnum;
    }

    @Override
    public String toString() {
        // Wraps each field in quotes, so a null field prints as 'null'.
        return "JXArrayData{" +
                "mJXId='" + mJXId + '\'' +
                ", mJXName='" + mJXName + '\'' +
                ", familyEnum='" + familyEnum + '\'' +
                '}';
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
