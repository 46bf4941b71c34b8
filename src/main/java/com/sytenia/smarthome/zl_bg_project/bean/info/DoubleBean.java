/*
 * Pairs a device list result with a category list so both travel as one value. Each is set once in
 * the constructor and afterwards only read, since there are no setters.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.lorlara.module_device.bean.ListCategoryInfo;

public class DoubleBean {
    private GetDevicesInfo getDevicesInfo;
    private ListCategoryInfo modelListInfo;

    public DoubleBean(GetDevicesInfo getDevicesInfo, ListCategoryInfo modelListInfo) {
        this.getDevicesInfo = getDevicesInfo;
        this.modelListInfo = modelListInfo;
    }

    public GetDevicesInfo getGetDevicesInfo() {
        return getDevicesInfo;
    }

    public ListCategoryInfo getModelListInfo() {
        return modelListInfo;
    }
}
