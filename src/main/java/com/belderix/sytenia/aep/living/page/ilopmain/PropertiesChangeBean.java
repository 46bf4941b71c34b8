/*
 * Holds a device's iotId, product key and device name, plus an untyped items value. There are no
 * setters, so the fields are filled from outside this class.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

public class PropertiesChangeBean {

    /**
     * iotId
     */
    private String iotId;

    /**
     * 产品 key
     */
    private String productKey;

    /**
     * 设备名称
     */
    private String deviceName;

    /**
     * Typed as Object, so any structure can be held here. It is left out of toString.
     */
    public Object items;

    public String getIotId() {
        return iotId;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getDeviceName() {
        return deviceName;
    }
    /**
     * Joins the two strings with no separator. For example, "pk1" and "dev9" give "pk1dev9", and a
     * null field shows up as "null".
     */
    public String getPKAndDN(){
        return productKey + deviceName;
    }

    @Override
    public String toString() {
        return "PropertiesChangeBean{" +
                "iotId='" + iotId + '\'' +
                ", productKey='" + productKey + '\'' +
                ", deviceName='" + deviceName + '\'' +
                '}';
    }
}
