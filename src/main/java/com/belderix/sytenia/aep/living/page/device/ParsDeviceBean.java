/*
 * Plain response holder for a device list: a numeric code and message plus a data object whose
 * records list has one RecordsBean per device entry. Every field is public and mutable. The outer
 * and DataBean constructors only copy their arguments. RecordsBean has no constructor of its own,
 * so all its String fields start as null and realDevice as false until something assigns them.
 */
package com.belderix.sytenia.aep.living.page.device;

import java.util.List;

public class ParsDeviceBean {

    public int code;
    public DataBean data;
    public String message;

    public ParsDeviceBean(int code, DataBean data, String message) {
        this.code = code;
        this.data = data;
        this.message = message;
    }

    public static class DataBean {
        /**
         * May be null or empty; neither constructor checks it.
         */
        public List<RecordsBean> records;

        public DataBean(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {
            public String appProductName;
            public String categoryImage;
            public String categoryKey;
            public String categoryName;
            public String commId;
            public String commKey;
            public String deviceName;
            public String deviceSecret;
            public String firmwareVersion;
            public String gmtModified;
            public String identityAlias;
            public String identityId;
            public String iotId;
            public String lock;
            public String netType;
            public String nickName;
            public String nodeType;
            public String ota;
            public String owned;
            public String pageAddress;
            public String pageType;
            public String parentIotId;
            public String platform;
            public String privateData;
            public String productKey;
            public String productModel;
            public String productName;
            public boolean realDevice;
            public String sn;
            public String sort;
            public String sortingWay;
            public String status;
            public String thingType;
            public String userId;
        }
    }
}
