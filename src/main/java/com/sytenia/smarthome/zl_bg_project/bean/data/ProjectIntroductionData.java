/*
 * Pairs an int id with a display name as a list item that always reports type 1.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

/**
 * 项目简介的Data数据
 */
public class ProjectIntroductionData extends MultipleItem {

    public int mNameId;
    public String mName;

    public ProjectIntroductionData(int mNameId, String mName) {
        this.mNameId = mNameId;
        this.mName = mName;
    }

    @Override
    public String toString() {
        // Prints mNameId as a bare number and mName in quotes.
        return "ProjectIntroductionData{" +
                "mNameId=" + mNameId +
                ", mName='" + mName + '\'' +
                '}';
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
