/*
 * Builds date lists for the six days starting today, and formats dates. getWeekData is the single
 * source of those dates. The public list methods wrap its result as LeftData objects, return the
 * raw Dates, or format them as MM月dd日 strings. stringToDate and getTimes are static helpers that
 * need no instance.
 */
package com.belderix.sytenia.aep.living.utils;

import com.sytenia.smarthome.zl_bg_project.bean.data.LeftData;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class DateUtil {
    // 将字符串转为时间


    public static Date stringToDate(String time) {
        // A new format is created on every call; parsing through a ParsePosition returns null on
        // bad input rather than throwing.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        ParsePosition position = new ParsePosition(0);
        return simpleDateFormat.parse(time,
                position);

    }

    /**
     * 将日期转换成 几月几日
     *
     * @return
     */
    public static String getTimes(Date date) {
        // March 5 is formatted as "03月05日"; the year and time of day are dropped.
        SimpleDateFormat sf = new SimpleDateFormat("MM月dd日");
        return sf.format(date);
    }


    public List<LeftData> getServiceChooseTimeLeft() {
        List<LeftData> dates = new ArrayList<>();
        List<Date> week = getWeekData();
        for (Date date : week) {

            dates.add(new LeftData(date));
        }

        return dates;
    }

    public List<Date> getDateList() {
        return getWeekData();
    }

    public List<String> getDateStringList() {
        List<String> dates = new ArrayList<>();
        List<Date> week = getWeekData();
        for (Date date : week) {
            dates.add(getTimes(date));
        }
        return dates;
    }

    /**
     * 从今天起返回6天的日期数据
     *
     * @return 从今天起返回6天的日期数据
     */
    private List<Date> getWeekData() {
        List<Date> dates = new ArrayList<>();
        // Every date keeps the current time of day. Stepping one calendar forward a day at a time
        // lets months and years roll over, so Dec 30 leads to Dec 31 and then Jan 1.
        Date date1 = new java.util.Date();
        Calendar cal = new GregorianCalendar();
        cal.setTime(date1);
        cal.add(Calendar.DATE, 1);

        Date date2 = cal.getTime(); //返回当前时间（后）1天
        cal.add(Calendar.DATE, 1);
        Date date3 = cal.getTime(); //返回当前时间（后）2天
        cal.add(Calendar.DATE, 1);
        Date date4 = cal.getTime(); //返回当前时间（后）3天
        cal.add(Calendar.DATE, 1);
        Date date5 = cal.getTime(); //返回当前时间（后）4天
        cal.add(Calendar.DATE, 1);
        Date date6 = cal.getTime(); //返回当前时间（后）5天

        dates.add(date1);
        dates.add(date2);
        dates.add(date3);
        dates.add(date4);
        dates.add(date5);
        dates.add(date6);

        return dates;
    }
}
