/*
 * Holds one page of managed projects: the paging counters total, size, current and pages, and the
 * records list, which Gson fills from the JSON key array rather than records. Each RecordsBean is
 * a summary row that extends MultipleItem and reports item type 1, and it nests its own
 * current-node and work-order beans. RecordsBean and both nested beans implement Serializable so a
 * row can pass whole through Java serialization.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.google.gson.annotations.SerializedName;
import com.my.mymvvm.common.bean.BaseInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.io.Serializable;
import java.util.List;

import lombok.NoArgsConstructor;

public class ProjectManageInfo extends BaseInfo {

    public int total;
    public int size;
    public int current;
    public boolean searchCount;
    public int pages;

    /**
     * Gson reads this list from the key array; renaming the field keeps the mapping, but changing
     * the annotation value breaks it.
     */
    @SerializedName("array")
    public List<RecordsBean> records;
    public List<?> orders;

    @NoArgsConstructor
    public static class RecordsBean extends MultipleItem implements Serializable {

        public String label;
        public String type;
        public String openingTime;
        public String propertyRight;
        public String completionRate;
        public String platform;
        public String projectName;
        public boolean isDelivered;
        public boolean isObtainLand;
        public String plotRatio;
        public String projectLat;
        public String feature;
        public String currentStage;
        public String propertyCharges;
        public CurrentNodeBean currentNode;
        public String salesAddress;
        public String salesPhone;
        public String aroundLife;
        public String id;
        public String buildingCategory;
        public String area;
        public String position;
        public String updateTime;
        public String propertyType;
        public List<String> featureArray;
        public WorkOrderCountMapBean workOrderCountMap;
        public String name;
        public String city;
        public String aroundHospital;  //医院
        public String decorationSituation;
        public String floorNumber;
        public String greeningRate;
        public String occupyArea;
        public String parkingSpaceNumber;


        /**
         * Every project row reports item type 1.
         */
        @Override
        public int getItemType() {
            return 1;
        }

        /**
         * Must stay Serializable: serializing a RecordsBean throws NotSerializableException if a
         * non-null, non-transient field refers to an object that is not serializable.
         */
        public static class WorkOrderCountMapBean implements Serializable {
            public String handledNum;
            public String inHandledNum;
            public String unhandledNum;


            /**
             * Arguments run unhandledNum, handledNum, inHandledNum, unlike the field order, so new
             * WorkOrderCountMapBean("3", "5", "1") sets unhandledNum to 3 and inHandledNum to 1.
             */
            public WorkOrderCountMapBean(String unhandledNum, String handledNum, String inHandledNum) {
                this.unhandledNum = unhandledNum;
                this.handledNum = handledNum;
                this.inHandledNum = inHandledNum;
            }
        }

        public static class CurrentNodeBean implements Serializable {
            public String projectId;
            public String parentNodeId;
            public String sort;
            public String updateDate;
            public String description;
            public String createDate;
            public String author;
            public String endTime;
            public String nodeId;
            public String name;
            public String startTime;
            public String status;

            /**
             * Only the name is set; every other node field stays null.
             */
            public CurrentNodeBean(String name) {
                this.name = name;
            }
        }
    }
}
