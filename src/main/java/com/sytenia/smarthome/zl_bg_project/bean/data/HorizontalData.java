/*
 * List item keyed by an int index and carrying a SearchZoneListInfo.ArrayBean; equals and hashCode
 * look only at index.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.sytenia.smarthome.zl_bg_project.bean.info.SearchZoneListInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.util.Objects;

public class HorizontalData extends MultipleItem {

    public int index;

    @Override
    public String toString() {
        return "HorizontalData{" +
                "index=" + index +
                '}';
    }

    public HorizontalData(int index,SearchZoneListInfo.ArrayBean zoneBean) {
        this.index = index;
        arrayBean = zoneBean;
    }

    public SearchZoneListInfo.ArrayBean arrayBean;

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HorizontalData data = (HorizontalData) o;
        // arrayBean is ignored, so two items with index 2 are equal even when they hold different
        // zones, and a set keeps only one of them.
        return index == data.index;
    }

    @Override
    public int hashCode() {
        // Hashes index alone, consistent with equals.
        return Objects.hash(index);
    }
}
