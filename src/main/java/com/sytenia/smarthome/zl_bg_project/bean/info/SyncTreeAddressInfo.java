/*
 * Holds an address tree three levels deep: ArrayBean nodes hold ChildrenBeanX children, which hold
 * ChildrenBean children. All three levels share the same area fields, nodeId, nodeParentId and
 * parentId, and each reports item type 1. Below the third level children is an untyped list, so
 * deeper entries have no declared type here.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.util.List;

public class SyncTreeAddressInfo extends BaseInfo{

    public List<ArrayBean> array;

    public static class ArrayBean extends MultipleItem {
        public String areaCode;
        public String temp;
        /**
         * areaId and parentId are ints while nodeId and nodeParentId are strings; they are
         * separate fields and this class does not relate them.
         */
        public int areaId;
        public String nodeParentId;
        public String areaName;
        public int level;
        public String cityCode;
        public String center;
        public String nodeId;
        public int parentId;
        /**
         * Stays null unless filled, so check it before iterating.
         */
        public List<ChildrenBeanX> children;

        /**
         * Prints the area fields only; the children list is left out, so a logged node does not
         * show its subtree.
         */
        @Override
        public String toString() {
            return "ArrayBean{" +
                    "areaCode='" + areaCode + '\'' +
                    ", temp='" + temp + '\'' +
                    ", areaId=" + areaId +
                    ", nodeParentId='" + nodeParentId + '\'' +
                    ", areaName='" + areaName + '\'' +
                    ", level=" + level +
                    ", cityCode='" + cityCode + '\'' +
                    ", center='" + center + '\'' +
                    ", nodeId='" + nodeId + '\'' +
                    ", parentId=" + parentId +
                    '}';
        }

        public static class ChildrenBeanX extends MultipleItem {

            public String areaCode;
            public String temp;
            public int areaId;
            public String nodeParentId;
            public String areaName;
            public int level;
            public String cityCode;
            public String center;
            public String nodeId;
            public int parentId;
            public List<ChildrenBean> children;

            /**
             * Like ArrayBean.toString, leaves out children.
             */
            @Override
            public String toString() {
                return "ChildrenBeanX{" +
                        "areaCode='" + areaCode + '\'' +
                        ", temp='" + temp + '\'' +
                        ", areaId=" + areaId +
                        ", nodeParentId='" + nodeParentId + '\'' +
                        ", areaName='" + areaName + '\'' +
                        ", level=" + level +
                        ", cityCode='" + cityCode + '\'' +
                        ", center='" + center + '\'' +
                        ", nodeId='" + nodeId + '\'' +
                        ", parentId=" + parentId +
                        '}';
            }

            @Override
            public int getItemType() {
                return 1;
            }

            public static class ChildrenBean extends MultipleItem {

                public String areaCode;
                public String temp;
                public int areaId;
                public String nodeParentId;
                public String areaName;
                public int level;
                public String cityCode;
                public String center;
                public String nodeId;
                public int parentId;
                /**
                 * Element type is unspecified, so entries must be checked before casting.
                 */
                public List<?> children;

                @Override
                public int getItemType() {
                    return 1;
                }
            }
        }

        /**
         * Top-level nodes report item type 1, the same as both child levels.
         */
        @Override
        public int getItemType() {
            return 1;
        }
    }
}
