/*
 * Plain item for a supported-device list, with a toString that prints every field.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

public class SupportDeviceListItem  {

    public String appProductName;
    public String categoryName;
    public String productKey;
    public String hyProductKey;
    public String thingType;
    public int iotPackage;
    public String fileRealPath;
    public String netType;
    public String status;

    /**
     * Wraps every string field in single quotes and leaves the int iotPackage bare. A null string
     * shows as 'null', so it cannot be told apart from the literal text null.
     */
    @Override
    public String toString() {
        return "SupportDeviceListItem{" +
                "appProductName='" + appProductName + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", productKey='" + productKey + '\'' +
                ", hyProductKey='" + hyProductKey + '\'' +
                ", thingType='" + thingType + '\'' +
                ", iotPackage=" + iotPackage +
                ", fileRealPath='" + fileRealPath + '\'' +
                ", netType='" + netType + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
