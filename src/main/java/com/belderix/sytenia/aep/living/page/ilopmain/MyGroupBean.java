/*
 * Holds a status code, a message and a list of group records as public fields, with no logic of
 * its own.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import java.util.List;

public class MyGroupBean {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String acreage;
        public String createDate;
        public String gatewayIotId;
        public String groupIcon;
        public String groupId;
        public String groupName;
        public String groupNum;
        public String homeId;
        public String iotQty;
        /**
         * isDelete is the only non-String field in a record; every other value, even createDate or
         * iotQty, is stored as text, and nothing here converts it.
         */
        public boolean isDelete;
        public String sort;
        public String sortingWay;
        public String type;
        public String updateDate;
        public String userId;
    }
}
