/*
 * Plain holder filled through its setters, with toString printing all three fields for logs; no
 * field is checked, so any of them may be null.
 */
package com.belderix.sytenia.aep.living.page.deviceconfig;

/**
 * A device the IoT platform registered: its iotId, productKey and deviceName.
 */
public class RegisterResultBean {

    private String iotId;
    private String productKey;
    private String deviceName;

    public String getIotId() {
        return iotId;
    }

    public void setIotId(String iotId) {
        this.iotId = iotId;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public String toString() {
        // A null field prints as the text null inside the quotes, e.g. iotId='null'.
        return "RegisterResultBean{iotId='" + iotId + "', productKey='" + productKey + "', deviceName='" + deviceName + "'}";
    }
}
