/*
 * Holds a weather reply made of a city and its current conditions. Almost every value, including
 * temperature, pressure and sunrise time, is kept as the String that was sent; realFeel is the one
 * int. The outer toString delegates to the two beans' own toString methods, and each bean prints
 * its own fields.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;

/**
 * toString prints "null" for a city or condition that is missing.
 */
public class ConditionInfo extends BaseInfo {
    /**
     * city : {"cityId":"01010001","name":"赣南","pname":"赣南","counname":"中国"}
     * condition : {"condition":"阴","conditionId":"02","humidity":"66%","icon":"W_05","pressure":"1013","realFeel":"-1","sunRise":"07:01","sunSet":"18:06","temp":"-1","tips":"阴，白天气温将比昨天降低3到5度，气象条件比较不利，对人体健康能产生一定的影响。","updatetime":"2020-12-07 17:00","uvi":"0","windDir":"偏东风","windLevel":"2级","windSpeed":"4m/s"}
     */

    public CityBean city;
    /**
     * Condition data for the city above, held in a ConditionBean.
     */
    public ConditionBean condition;

    @Override
    public String toString() {
        return "ConditionInfo{" +
                "city=" + city +
                ", condition=" + condition +
                '}';
    }

    /**
     * City identity as four Strings. Its toString prints counname before name and pname, which
     * differs from the declaration order.
     */
    public static class CityBean {
        /**
         * cityId : 01010001
         * name : 赣南
         * pname : 赣南
         * counname : 中国
         */

        public String cityId;
        public String name;
        public String pname;
        public String counname;

        @Override
        public String toString() {
            return "CityBean{" +
                    "cityId='" + cityId + '\'' +
                    ", counname='" + counname + '\'' +
                    ", name='" + name + '\'' +
                    ", pname='" + pname + '\'' +
                    '}';
        }
    }

    /**
     * Current conditions. Several values keep their units inside the string, as the sample shows
     * with humidity "66%", windLevel "2级" and windSpeed "4m/s", so they must be parsed before any
     * arithmetic.
     */
    public static class ConditionBean {
        /**
         * condition : 阴
         * conditionId : 02
         * humidity : 66%
         * icon : W_05
         * pressure : 1013
         * realFeel : -1
         * sunRise : 07:01
         * sunSet : 18:06
         * temp : -1
         * tips : 阴，白天气温将比昨天降低3到5度，气象条件比较不利，对人体健康能产生一定的影响。
         * updatetime : 2020-12-07 17:00
         * uvi : 0
         * windDir : 偏东风
         * windLevel : 2级
         * windSpeed : 4m/s
         */

        public String condition;
        public String conditionId;
        public String humidity;
        public String icon;
        public String pressure;
        /**
         * realFeel is an int while temp is a String. The two cannot be compared without first
         * parsing temp.
         */
        public int realFeel;
        public String sunRise;
        public String sunSet;
        public String temp;
        public String tips;
        public String updatetime;
        public String uvi;
        public String windDir;
        public String windLevel;
        public String windSpeed;

        /**
         * Wraps realFeel in quotes like the String fields, so the output does not show which
         * values are numeric.
         */
        @Override
        public String toString() {
            return "ConditionBean{" +
                    "condition='" + condition + '\'' +
                    ", conditionId='" + conditionId + '\'' +
                    ", humidity='" + humidity + '\'' +
                    ", icon='" + icon + '\'' +
                    ", pressure='" + pressure + '\'' +
                    ", realFeel='" + realFeel + '\'' +
                    ", sunRise='" + sunRise + '\'' +
                    ", sunSet='" + sunSet + '\'' +
                    ", temp='" + temp + '\'' +
                    ", tips='" + tips + '\'' +
                    ", updatetime='" + updatetime + '\'' +
                    ", uvi='" + uvi + '\'' +
                    ", windDir='" + windDir + '\'' +
                    ", windLevel='" + windLevel + '\'' +
                    ", windSpeed='" + windSpeed + '\'' +
                    '}';
        }
    }
}
