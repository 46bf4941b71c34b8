/*
 * Models a list of payment entries. Each entry has an amount, a paid flag, a billing year and
 * month, a name, a pay date, an id, a state and a user id. Entries are Serializable, so one can be
 * passed whole through Java serialization, and each one reports item type 1.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;
import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.io.Serializable;
import java.util.List;

public class GetPaymentInfo extends BaseInfo {

    public List<PaymentBean> paymentList;

    public static class PaymentBean extends MultipleItem implements Serializable {

        public double costNumber;
        public boolean isPay;
        public int month;
        public String name;
        public String payDate;
        public int paymentId;
        public int state;
        public String userId;
        public int year;

        @Override
        public String toString() {
            return "PaymentListBean{" +
                    "costNumber=" + costNumber +
                    ", isPay=" + isPay +
                    ", month=" + month +
                    ", name='" + name + '\'' +
                    ", payDate='" + payDate + '\'' +
                    ", paymentId=" + paymentId +
                    ", state=" + state +
                    ", userId=" + userId +
                    ", year=" + year +
                    '}';
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }
}
