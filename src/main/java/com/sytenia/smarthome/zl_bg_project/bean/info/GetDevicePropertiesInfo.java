/*
 * Holds a device's property values, keyed by attribute name, along with the device iotId and the
 * AltStaInfo and GetProductTslInfo objects the caller sets. Gson accepts the property list under
 * the JSON keys arrayTxt, list or array, and each property name under attributeTxt, identifier or
 * attribute, so differently shaped responses map into this one type. Properties compare equal by
 * attribute alone, so a list lookup finds an entry by name whatever its value.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import com.google.gson.annotations.SerializedName;
import com.my.mymvvm.common.bean.BaseInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import library.common.util.GsonUtils;

public class GetDevicePropertiesInfo extends BaseInfo implements Serializable {

    @SerializedName(alternate = {"list", "array"}, value = "arrayTxt")
    public List<ArrayBean> array;
    public String iotId;

    public AltStaInfo altStaInfo;
    /**
     * Like altStaInfo, this is left out of toString.
     */
    public GetProductTslInfo getProductTslInfo;

    public AltStaInfo getAltStaInfo() {
        return altStaInfo;
    }

    public void setAltStaInfo(AltStaInfo altStaInfo) {
        this.altStaInfo = altStaInfo;
    }

    @Override
    public String toString() {
        return "GetDevicePropertiesInfo{" +
                "array=" + array +
                ", iotId='" + iotId + '\'' +
                '}';
    }

    public static class ArrayBean implements Serializable {
        @SerializedName(alternate = {"identifier", "attribute"}, value = "attributeTxt")
        public String attribute;
        public String iotId;
        public String gmtModified;
        public String batchId;
        /**
         * Typed as Object so it can hold any value type. toString renders it through
         * GsonUtils.gsonToString instead of its own toString.
         */
        public Object value;

        public ArrayBean() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ArrayBean arrayBean = (ArrayBean) o;
            return Objects.equals(attribute, arrayBean.attribute);
        }

        @Override
        public int hashCode() {
            return Objects.hash(attribute);
        }

        public void setIotId(String iotId) {
            this.iotId = iotId;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        public void setValue(Object value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "ArrayBean{" +
                    "iotId='" + iotId + '\'' +
                    ", gmtModified='" + gmtModified + '\'' +
                    ", attribute='" + attribute + '\'' +
                    ", batchId='" + batchId + '\'' +
                    ", value=" + GsonUtils.gsonToString(value) +
                    '}';
        }
    }

}
