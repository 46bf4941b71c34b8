/*
 * Holds the list of feedback problem types. Each entry pairs a description string with an integer
 * type code and reports list item type 1.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.util.List;

/**
 * 功能描述： 获取问题反馈选中类型
 */
public class FeedBackInfo extends BaseInfo {

    public List<ArrayBean> array;

    public static class ArrayBean extends MultipleItem {

        public String prodesc;
        public int protype;

        @Override
        public String toString() {
            return "ArrayBean{" +
                    "prodesc='" + prodesc + '\'' +
                    ", protype=" + protype +
                    '}';
        }

        @Override
        public int getItemType() {
            return 1;
        }


    }
}
