/*
 * List item whose field, named string, holds a ServiceUtils.TypeDetailType; getItemType returns 1
 * for every instance.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.sytenia.smarthome.zl_bg_project.utils.ServiceUtils;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

public class ComplaintData extends MultipleItem {

    public ComplaintData(ServiceUtils.TypeDetailType string) {
        this.string = string;
    }

    public ServiceUtils.TypeDetailType string;

    @Override
    public int getItemType() {
        return 1;
    }
}
