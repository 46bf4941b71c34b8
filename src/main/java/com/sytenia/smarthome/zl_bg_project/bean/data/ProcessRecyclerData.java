/*
 * List item for the process list adapter. It pairs a position string with a
 * ProcessRecyclerAdapter.ProcessType value and always reports item type 1.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.sytenia.smarthome.zl_bg_project.adapters.ProcessRecyclerAdapter;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

/**
 * 流程列表Adapter的Data
 */
public class ProcessRecyclerData extends MultipleItem {

    public String mProcessPosition;//流程的位置
    public ProcessRecyclerAdapter.ProcessType processType;//流程的类型

    /**
     * The first argument is stored into mProcessPosition; there is no separate name field.
     */
    public ProcessRecyclerData(String mProcessName, ProcessRecyclerAdapter.ProcessType processType) {
        this.mProcessPosition = mProcessName;
        this.processType = processType;
    }

    @Override
    public String toString() {
        // Prints only the position field; processType does not appear in the output.
        return "AddTagsData{" +
                "mProcessName='" + mProcessPosition + '\'' +
                '}';
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
