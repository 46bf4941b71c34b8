/*
 * Holds a product key and device name set by the constructor; toString prints both inside single
 * quotes.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

public class AltStaBody extends BaseBody  {

    public  String productKey;
    public  String deviceName;

    public AltStaBody(String productKey, String deviceName){
        this.productKey= productKey;
        this.deviceName= deviceName;
    }

    @Override
    public String toString() {
        return "AltStaBody{" +
                "productKey='" + productKey + '\'' +
                ", deviceName='" + deviceName + '\'' +
                '}';
    }
}
