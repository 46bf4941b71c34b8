/*
 * Plain holder of six string fields describing a device, with a toString that prints all six.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

public class GelWayData {

    public String productKey;
    public String hyProductKey;
    public String nodeType;
    public String appProductName;
    public String name;
    public String netType;

    @Override
    public String toString() {
        return "GelWayData{" +
                "productKey='" + productKey + '\'' +
                ", hyProductKey='" + hyProductKey + '\'' +
                ", nodeType='" + nodeType + '\'' +
                ", appProductName='" + appProductName + '\'' +
                ", name='" + name + '\'' +
                ", netType='" + netType + '\'' +
                '}';
    }
}
