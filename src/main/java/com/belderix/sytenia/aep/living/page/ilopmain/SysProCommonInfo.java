/*
 * Holds a project list and decides, from stored preferences, whether the currently selected
 * project is of type "0". ArrayBean is the list entry; it serves as a MultipleItem of item type 1
 * and compares by id alone.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import android.text.TextUtils;

import com.belderix.sytenia.aep.living.page.utils.LogPlus;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import library.common.other.SharedPrefsUtil;
import library.common.util.GsonUtils;

public class SysProCommonInfo  {

    public List<ArrayBean> array;

    /**
     * Reads the selected id and the JSON project list from "share_data" and scans every entry
     * without stopping, so the last entry with the selected id sets the type. Returns true when
     * that type is "0". Example: selected "7" with list [{id "7", type "1"}] gives false. An empty
     * list or no match keeps the default "0" and gives true, while a match whose type is null
     * gives false.
     */
    public static boolean getProjectType() {
        String currentsysIdCode = SharedPrefsUtil.getInstance().getValue("share_data", "projectid_id","");
        String smartContentBeanList = SharedPrefsUtil.getInstance().getValue("share_data", "projectid_list","");
        String type = "0";
        if (!TextUtils.isEmpty(smartContentBeanList)) {
            // 在项目列表中找到当前选中的项目，取它的类型
            for (Iterator iterator = GsonUtils.stringToArray(smartContentBeanList, ArrayBean[].class).iterator(); iterator.hasNext();) {
                ArrayBean arrayBean = (ArrayBean) iterator.next();
                if (arrayBean!= null && currentsysIdCode.equals(arrayBean.id)){
                    LogPlus.i(" arrayBean.id : "+ arrayBean.id+" arrayBean.name " +arrayBean.name +" arrayBean.type : "+arrayBean.type);
                    type = arrayBean.type;
                }
            }
        }
        LogPlus.i(" type : "+type);
        return  "0".equals(type)?true:false;
    }


    public static class ArrayBean extends MultipleItem {

        public String id;
        public String code;
        public String name;
        public String address;
        public String type;

        public List<ProAppsBean> proApps;

        public ArrayBean(String id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "ArrayBean{" +
                    "id='" + id + '\'' +
                    ", code='" + code + '\'' +
                    ", name='" + name + '\'' +
                    ", address='" + address + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }

        /**
         * Equality and hashCode use id only, so two entries with the same id but different names
         * count as equal in sets and list lookups.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ArrayBean arrayBean = (ArrayBean) o;
            return Objects.equals(id, arrayBean.id);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id);
        }

        @Override
        public int getItemType() {
            // 一级目录数据类型，定义为1
            return 1;

        }


        public static class ProAppsBean {
            public String id;
            public String code;
            public String name;
        }
    }
}
