/*
 * Holds a product-list response: a status code plus a list of DataBean product records. Each
 * record is a flat set of public fields with no behaviour, so any field never assigned keeps its
 * Java default of null, 0 or false.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import java.util.List;

class SpinnerData {

    public int code;
    public List<DataBean> data;

    /**
     * One product record. The numeric fields deviceNumLimit, iotPackage, productType, ota and
     * pageType are ints; useId2Auth is boolean, guid is a list, and every other field is a string.
     */
    public static class DataBean {

        public String appProductName;
        public String productKey;
        public String categoryId;
        public String categoryKey;
        public String categoryName;
        public String nodeType;
        public String modelId;
        public String model;
        public String productSecret;
        public String tenantId;
        public String ownerDomain;
        public String dataFormat;
        public String brand;
        public String region;
        public int deviceNumLimit;
        public String status;
        public String creator;
        public String gmtCreate;
        public String modifier;
        public String gmtModified;
        public String pageAddress;
        public String fileRealPath;
        public String productInstructions;
        public String rbacTenantId;
        public String itemUrl;
        public String thingType;
        public int iotPackage;
        public String domain;
        public String aliyunCommodityCode;
        public String netType;
        public int productType;
        public int ota;
        public String installType;
        public List<?> guid; // 没用就直接忽略
        public int pageType;
        public boolean useId2Auth;
        public String accessMethod;
        public String productId;
        public String mcode;
        public String name;
        public String connectMode;
        public String zigbeeModel;

    }
}
