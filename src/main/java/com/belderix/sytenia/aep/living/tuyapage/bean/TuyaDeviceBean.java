/*
 * Public-field holder for one device's category, product id, device id and name.
 */
package com.belderix.sytenia.aep.living.tuyapage.bean;

public class TuyaDeviceBean {

    public String category;
    public String product_id;
    public String device_id;
    public String name;
}
