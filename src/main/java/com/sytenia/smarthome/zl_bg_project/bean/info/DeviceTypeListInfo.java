/*
 * Lists device types as ArrayBean entries. Each entry has a goods code, product type and product
 * name, a numeric deviceType, a remark, a circuit count and an image.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import java.util.List;

// 设备类型列表
public class DeviceTypeListInfo {

    /**
     * array : [{"goodsCode":"DC01","productType":"TPWL","productName":"TPWL001","deviceType":"2","remark":"断路器4G Pro (APP)","circuit":2}]
     */

    public List<ArrayBean> array;

    public static class ArrayBean {
        /**
         * goodsCode : DC01
         * productType : TPWL
         * productName : TPWL001
         * deviceType : 2
         * remark : 断路器4G Pro (APP)
         * circuit : 2
         */

        public String goodsCode;
        public String productType;
        public String productName;
        /**
         * deviceType and circuit are ints, while every other field in the entry is a String.
         */
        public int deviceType;
        public String remark;
        public int circuit;
        /**
         * Has no entry in the sample record, so it stays null when the data leaves it out.
         */
        public String image;

        /**
         * Wraps deviceType in quotes even though it is an int; circuit is printed bare.
         */
        @Override
        public String toString() {
            return "ArrayBean{" +
                    "goodsCode='" + goodsCode + '\'' +
                    ", productType='" + productType + '\'' +
                    ", productName='" + productName + '\'' +
                    ", deviceType='" + deviceType + '\'' +
                    ", remark='" + remark + '\'' +
                    ", circuit=" + circuit +
                    ", image='" + image + '\'' +
                    '}';
        }
    }
}
