/*
 * Date helpers: a same-day check for yyyy-MM-dd strings, and a converter from English weekday
 * names to Chinese labels. isToday parses the input with getDateFormat, which keeps one
 * SimpleDateFormat per thread in DateLocal. It then compares the parsed date's year and day of
 * year with the current time.
 */
package com.belderix.sytenia.aep.living.utils;

import android.net.ParseException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * A SimpleDateFormat holds parsing state, so each thread gets its own copy, created lazily by
     * getDateFormat.
     */
    private static ThreadLocal<SimpleDateFormat> DateLocal = new ThreadLocal<SimpleDateFormat>();


    //判断是否为今天，今天返回true，否则返回false
    public static boolean isToday(String date) throws ParseException {
        // Any parsing failure is caught here, and the method then returns false as if the date
        // were not today.
        try {
            Calendar pre = Calendar.getInstance();
            Date predate = new Date(System.currentTimeMillis());
            pre.setTime(predate);

            //设置为时期时间
            Calendar cals = Calendar.getInstance();
            Date paredate = DateUtils.getDateFormat().parse(date);
            cals.setTime(paredate);

            // The date is today only when the year matches and the day of the year difference is
            // zero.
            boolean isYeaetoday = (cals.get(Calendar.YEAR) == pre.get(Calendar.YEAR));
            if (isYeaetoday) {
                int diffday = cals.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR);
                if (diffday == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
    public static SimpleDateFormat getDateFormat() {
        if (null == DateLocal.get()) {
            DateLocal.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return DateLocal.get();
    }


    /**
     * 根据数据库存储的周数判断 周一处于第一位  周日处于第七位 英文转中文
     *
     * @param week
     * @return
     */
    public static String WeekEnToCh(String week) {
        // Matching uses contains and a fixed order starting with Sunday, so "Monday,Sunday"
        // becomes "周日,周一".
        String time = "";
        if (week.contains("Sunday"))
            time = time + "周日";
        if (week.contains("Monday")) {
            if (time.length() > 0)
                time = time + ",";
            time = time + "周一";
        }
        if (week.contains("Tuesday")) {
            if (time.length() > 0)
                time = time + ",";
            time = time + "周二";
        }
        if (week.contains("Wednesday")) {
            if (time.length() > 0)
                time = time + ",";
            time = time + "周三";
        }
        if (week.contains("Thursday")) {
            if (time.length() > 0)
                time = time + ",";
            time = time + "周四";
        }
        if (week.contains("Friday")) {
            if (time.length() > 0)
                time = time + ",";
            time = time + "周五";
        }
        if (week.contains("Saturday")) {
            if (time.length() > 0)
                time = time + ",";
            time = time + "周六";
        }
        // A full set of days collapses to a label: all seven become 每天, Monday to Friday become
        // 工作日, and "Saturday,Sunday" becomes 周末.
        if (time.length() > 0) {
            if ("周日,周一,周二,周三,周四,周五,周六".equals(time)) {
                time = "每天";
            } else if ("周一,周二,周三,周四,周五".equals(time)) {
                time = "工作日";
            } else if ("周日,周六".equals(time)) {
                time = "周末";
            }
        }

        // The exact words everyday and workday match no weekday name, so these checks set their
        // labels after the loop above has left time empty.
        if ("everyday".equals(week))
            time = "每天";
        else if ("workday".equals(week))
            time = "工作日";
        return time;
    }


}
