/*
 * Holds one page of payment records with paging counters. RecordsBean treats records with the same
 * year and month as equal and orders them by payDate, so a HashSet keeps at most one record per
 * year and month.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

//生活缴费列表

public class LifePaymentListInfo {

    public int current;
    public int pages;
    public boolean searchCount;
    public int size;
    public int total;
    public List<?> orders;
    public List<RecordsBean> records;

    public static class RecordsBean extends MultipleItem implements Comparable<RecordsBean> {

        public double costNumber;
        public boolean isPay;
        public int month;
        public String name;
        public String payDate;
        public int state;
        public String userId;
        public int year;
        public String paymentId;

        @Override
        public int getItemType() {
            return 1;
        }

        // 同年同月视为同一条记录
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof RecordsBean)) {
                return false;
            }
            return (this.year == ((RecordsBean) o).year && this.month == ((RecordsBean) o).month);
        }

        @Override
        public int hashCode() {
            // Constant, so equal records always share a hash, and HashSet or HashMap decide
            // membership by equals alone.
            return 10;
        }


        @Override
        public int compareTo(LifePaymentListInfo.RecordsBean o) {
            // Parses both payDate values with the pattern yyyy-MM-dd HH:mm:ss. If either fails to
            // parse, the stack trace is printed and 0 is returned, so that pair sorts as equal.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                return simpleDateFormat.parse(payDate).compareTo(simpleDateFormat.parse(o.payDate));

            } catch (ParseException e) {
                e.printStackTrace();
            }
            return 0;
        }
    }

}
