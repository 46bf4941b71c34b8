/*
 * Carries a device iotId and a list of property readings, each with identifier, name, data type,
 * text value, unit and time.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;

import java.util.List;

public class GetDevicePropertiesNoiotidInfo extends BaseInfo {

    public String iotId;
    public List<ListBean> list;

    public static class ListBean {

        public String identifier;
        public String time;
        public String name;
        public String dataType;
        public String value;
        public String unit;
    }

}
