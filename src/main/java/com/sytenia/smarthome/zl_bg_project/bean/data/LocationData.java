/*
 * Wraps one PoiInfo search result from the map SDK as a list item.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.baidu.mapapi.search.core.PoiInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

/**
 * 定位Data数据
 */
public class LocationData extends MultipleItem {

    public PoiInfo poiInfo;

    public LocationData(PoiInfo poiInfo) {
        this.poiInfo = poiInfo;
    }

    @Override
    public int getItemType() {
        // Type 2 sets these items apart from the beans in this package that return 1.
        return 2;
    }
}
