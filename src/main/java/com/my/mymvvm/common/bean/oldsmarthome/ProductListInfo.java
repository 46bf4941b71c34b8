/*
 * Holds a list of products, each an ArrayBean list item of type ONE. Its display getters return
 * empty strings instead of null. Equality and hashing use categoryName only, so products of the
 * same category collapse into one entry in sets or when a list is deduplicated.
 */
package com.my.mymvvm.common.bean.oldsmarthome;

import android.text.TextUtils;

import java.util.List;
import java.util.Objects;

/**
 * 产品列表
 */

public class ProductListInfo {
    public List<ArrayBean> array;

    public static class ArrayBean extends MultipleItem{
        public String name;
        public String model;
        public String categoryName;
        public String bindType;
        public String productKey;
        public String fileRealPath;
        public String netType;
        public String status;
        public String categoryKey;
        public Object guid;
        public String appProductName;

        public String thingType;
        public int platform;
        public int iotPackage;
        public String hyProductKey;
        public String nodeType;

        /**
         * Sets only the category; every other field keeps its default of null or 0.
         */
        public ArrayBean(String categoryName){
            this.categoryName = categoryName;
        }

        /**
         * Returns the first non-empty value of appProductName, name and categoryName, else an
         * empty string. For example, a null appProductName with name "Lamp" gives "Lamp".
         */
        public String getAppProductName() {
            if(!TextUtils.isEmpty(appProductName)) return appProductName;
            if(!TextUtils.isEmpty(name)) return name;
            if(!TextUtils.isEmpty(categoryName)) return categoryName;
            return "";
        }

        public String getCategoryName() {
            // Maps a null or empty category to an empty string so callers never receive null.
            if(!TextUtils.isEmpty(categoryName))return categoryName;
            return "";
        }

        @Override
        public String toString() {
            // Joins the fields into one string for logging.
            return "ArrayBean{" +
                    "appProductName='" + appProductName + '\'' +
                    "name='" + name + '\'' +
                    ", model='" + model + '\'' +
                    ", categoryName='" + categoryName + '\'' +
                    ", productKey='" + productKey + '\'' +
                    ", bindType ='" + bindType + '\'' +
                    ", hyProductKey='" + hyProductKey + '\'' +
                    ", thingType='" + thingType + '\'' +
                    ", platform=" + platform +
                    ", iotPackage=" + iotPackage +
                    ", fileRealPath='" + fileRealPath + '\'' +
                    ", netType='" + netType + '\'' +
                    ", nodeType='" + nodeType + '\'' +
                    ", status='" + status + '\'' +
                    ", categoryKey='" + categoryKey + '\'' +
                    ", guide='" + guid + '\'' +
                    '}';
        }

        @Override
        public int hashCode() {
            // Must stay on categoryName alone to agree with equals.
            return Objects.hash(categoryName);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ArrayBean arrayBean = (ArrayBean) o;
            // Two beans with different names or product keys but the same category are equal.
            return Objects.equals(categoryName, arrayBean.categoryName);
        }

        @Override
        public int getItemType() {
            // Always ONE, so setItemType has no effect on this type.
            return MultipleItem.ONE;
        }
    }


}
