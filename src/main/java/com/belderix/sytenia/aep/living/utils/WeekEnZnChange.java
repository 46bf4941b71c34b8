/*
 * Converts lists of weekday names between three-letter English and Chinese forms, and splits
 * comma-joined strings into lists. Each mapped day is written with a leading comma, so a joined
 * result always starts with ",".
 */
package com.belderix.sytenia.aep.living.utils;

import java.util.ArrayList;
import java.util.List;

/*
* 工具类：实现List和String之间转化
* List<Object>对象与String对象之间的转换实现类
*/
public class WeekEnZnChange {
    private static final String SEP1 = ",";
    private static final String SEP2 = "|";
    private static final String SEP3 = "=";

    /* 将星期集合中英文互转，拼接成每项以逗号开头的字符串
     * */
    public String weekEnZnChange(List list) {
        // Each item goes through toString, so null items throw. Unknown names add nothing, so
        // ["Mon","Sat"] gives ",周一,周六" and ["x"] gives "".
        String sb = "";
        for (int i = 0; i < list.size(); i++) {
            sb += changeweek(list.get(i).toString());
        }
        return sb;
    }

    /**
     * One switch handles both directions, so the same call maps "Mon" to ",周一" and "周一" to ",Mon".
     */
    private  String changeweek(String Enweek) {
        String sb = "";
        switch (Enweek) {
            case "Mon":
                sb = "," + "周一" ;
                break;
            case "Tue":
                sb = "," + "周二";
                break;
            case "Wed":
                sb = "," + "周三" ;
                break;
            case "Thu":
                sb = "," + "周四";
                break;
            case "Fri":
                sb = "," + "周五" ;
                break;
            case "Sat":
                sb = "," + "周六" ;
                break;
            case "Sun":
                sb = "," + "周日";
                break;
            case "周一":
                sb = "," + "Mon";
                break;
            case "周二":
                sb = "," + "Tue" ;
                break;
            case "周三":
                sb = "," + "Wed" ;
                break;
            case "周四":
                sb = "," + "Thu";
                break;
            case "周五":
                sb = "," + "Fri" ;
                break;
            case "周六":
                sb = "," + "Sat" ;
                break;
            case "周日":
                sb = "," + "Sun" ;
                break;
        }
        return sb;
    }

    /**
     * 将以逗号分割字符串转list集合
     */
    public static List<Object> StringToList(String str) {
        // Null or empty input returns null, not an empty list. split keeps a leading empty
        // element, so ",周一,周六" yields ["", "周一", "周六"].
        if (str == null || "".equals(str)) {
            return null;
        } else {
            List<Object> strList = new ArrayList<Object>();
            String[] result = str.split(SEP1);
            for (String r : result) {
                strList.add(r);
            }
            return strList;
        }
    }
}
