/*
 * Holds a product's property definitions, keeping only each property's identifier. It is
 * Serializable, so it can travel inside GetDevicePropertiesInfo, which holds one as a field.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.my.mymvvm.common.bean.BaseInfo;

import java.io.Serializable;
import java.util.List;

public class GetProductTslInfo extends BaseInfo implements Serializable {

    public List<PropertiesBean> properties;

    public static class PropertiesBean implements Serializable {

        public String identifier;

        @Override
        public String toString() {
            return "PropertiesBean{" +
                    "identifier='" + identifier + '\'' +
                    '}';
        }
    }
}
