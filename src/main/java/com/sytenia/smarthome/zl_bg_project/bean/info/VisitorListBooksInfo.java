package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's visitor bookings.
 */
public class VisitorListBooksInfo {

    public VisitorBookingsBean visitorBookings;

    public static class VisitorBookingsBean {

        public List<RecordsBean> records;
        public int total;
        public int size;
        public int current;
        public int pages;

        /**
         * One visitor pass: the visitor, when it expires, its pass code and the key its QR code holds.
         */
        public static class RecordsBean extends MultipleItem implements Serializable {
            public String id;
            public String visitorName;
            public String visitorPhone;
            public String visitTime;
            public long expireTime;
            public String passCode;
            public String qrKey;
        }
    }
}
