/*
 * Converts between second counts and clock strings, formats epoch milliseconds and the current
 * time with SimpleDateFormat, and turns a past moment into relative text such as minutes or days
 * ago, using the fixed unit lengths declared at the top.
 */
package library.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    private static final long minute = 60 * 1000;// 1分钟
    private static final long hour = 60 * minute;// 1小时
    private static final long day = 24 * hour;// 1天
    /**
     * A month is fixed at 31 days, so a year here is 12 * 31 = 372 days, not a calendar year.
     */
    private static final long month = 31 * day;// 月
    private static final long year = 12 * month;// 年
    /**
     * 格式化秒 转 00:00:00
     *
     * @param time 秒
     * @return 00:00:00
     */
    public static String secToTime(int time) {// time的单位为s
        StringBuffer sb = new StringBuffer();
        // Example: 3725 gives h = 1, r = 125, m = 2, s = 5, so "01:02:05"; hours are not capped,
        // so 360000 gives "100:00:00".
        int h = time / 3600;// 时
        sb.append((h < 10 ? "0" : "") + h + ":");
        int r = time % 3600;
        int m = r / 60;// 分
        sb.append((m < 10 ? "0" : "") + m + ":");
        int s = r % 60;// 秒
        sb.append((s < 10 ? "0" : "") + s);
        return sb.toString();
    }

    /**
     * 将毫秒输出字符串形式的日期
     * 毫秒数转化为日期
     * */
    public static String longToDate(long timeMilis){
        Date date = new Date(timeMilis);
        // A new formatter per call, in the default time zone; SimpleDateFormat instances are not
        // thread-safe, so none is shared.
        SimpleDateFormat  sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * @description 根据SimpleDateFormat格式获取当前时间
     * */
    public static String getCurrentDateTime(String format){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(new Date());
    }

    /**
     * 时间字符串 转 秒（只计时和分）
     *
     * @param time 00:00:00
     * @return 秒
     */
    public static int secToTime(String time) {
        // Only the first two fields count: "01:30:45" gives 3600 + 1800 = 5400 and the seconds are
        // dropped. Fewer than two fields throws ArrayIndexOutOfBoundsException, and a non-numeric
        // field throws NumberFormatException.
        String[] split = time.split(":");

        Integer temp;
        Integer resulSec = 0;
        temp = Integer.valueOf(split[0]);
        resulSec = resulSec + (temp * 60 * 60);
        temp = Integer.valueOf(split[1]);
        resulSec = resulSec + (temp * 60);
        return resulSec;
    }

    public static String getTimeFormatTextString(String strdate) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(strdate);
            return getTimeFormatTextDate(date);

        } catch (ParseException e) {
            e.printStackTrace();
            return "1";
        }

    }
    public static String getTimeFormatTextDate(Date date) {
        if (date == null) {
            return "2";
        }

        // Larger units are tested first, with strict comparisons: 90 minutes gives 1 hour ago,
        // exactly 60 minutes gives 60 minutes ago, and under a minute, or a future date with a
        // negative diff, gives the just-now text.
        long diff = new Date().getTime() - date.getTime();
        String formatType = "";
        long r = 0;
        if (diff > year) {
            r = (diff / year);
            formatType = "年前";
        } else if (diff > month) {
            r = (diff / month);
            formatType = "个月前";
        } else if (diff > day) {
            r = (diff / day);
            formatType = "天前";
        } else if (diff > hour) {
            r = (diff / hour);
            formatType = "个小时前";
        } else if (diff > minute) {
            r = (diff / minute);
            formatType = "分钟前";
        } else {
            formatType = "刚刚";
        }

        // r is 0 only in the just-now branch, since every other branch divides a diff larger than
        // its unit.
        if (r == 0) {
            return formatType;
        }

        return formatType.equals("刚刚")?formatType:r + formatType;
    }
}
