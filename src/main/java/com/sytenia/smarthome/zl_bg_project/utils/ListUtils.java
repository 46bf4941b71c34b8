/*
 * Sorts product list entries by category name in Chinese collation order, through a lazily created
 * singleton whose getInstance is synchronized.
 */
package com.sytenia.smarthome.zl_bg_project.utils;

import com.my.mymvvm.common.bean.oldsmarthome.ProductListInfo;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ListUtils {
    private static ListUtils mInstance;

    public synchronized static ListUtils getInstance() {
        if(mInstance == null) {
            mInstance = new ListUtils();
        }
        return mInstance;
    }

    public List<ProductListInfo.ArrayBean> sortByCategoryName(List<ProductListInfo.ArrayBean> datas) {
        // A collator for Locale.CHINA orders names by the platform's Chinese collation rules
        // rather than by raw char codes.
        final Comparator<Object> comparator = Collator.getInstance(Locale.CHINA);
        // Sorts the given list in place and returns that same list object. Collections.sort is
        // stable, so entries with equal category names keep their relative order.
        Collections.sort(datas, (Comparator<ProductListInfo.ArrayBean>) (o1, o2) -> comparator.compare(o1.getCategoryName(),
                o2.getCategoryName()));
        return datas;
    }
}
