/*
 * Holds one page of projects: the paging counters total, size, current and pages, and records of
 * summary rows, each with name, location, price, area, features and main image.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.io.Serializable;
import java.util.List;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class UserProjectInfo extends BaseInfo {

    public int total;
    public int size;
    public int current;
    public boolean searchCount;
    public int pages;

    /**
     * Read from the key records, unlike ProjectManageInfo, whose records come from array.
     */
    public List<RecordsBean> records;
    public List<?> orders;

    /**
     * Serializable as a row; featureArray is declared as a List, so serializing also needs the
     * concrete list object to be serializable.
     */
    @NoArgsConstructor
    public static class RecordsBean extends MultipleItem implements Serializable {

        public String type;
        public String projectName;
        public String price;
        public String area;
        public String name;
        public String position;
        public String id;
        public String city;
        public String platform;
        public List<String> featureArray;
        public boolean isObtainLand; //是否获得土地
        public String label;  //标签
        public String mainImage;
        public String province;

        /**
         * Prints every field, though in a different order from their declaration, with province
         * second.
         */
        @Override
        public String toString() {
            return "RecordsBean{" +
                    "type='" + type + '\'' +
                    ", province='" + province + '\'' +
                    ", price='" + price + '\'' +
                    ", area='" + area + '\'' +
                    ", name='" + name + '\'' +
                    ", position='" + position + '\'' +
                    ", projectName='" + projectName + '\'' +
                    ", id='" + id + '\'' +
                    ", city='" + city + '\'' +
                    ", platform='" + platform + '\'' +
                    ", featureArray=" + featureArray +
                    ", isObtainLand=" + isObtainLand +
                    ", label='" + label + '\'' +
                    ", mainImage='" + mainImage + '\'' +
                    '}';
        }

        /**
         * Every row reports item type 1.
         */
        @Override
        public int getItemType() {
            return 1;
        }
    }

}
