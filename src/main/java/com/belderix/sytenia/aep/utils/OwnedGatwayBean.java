/*
 * Mutable holder of four strings describing one gateway entry, with a toString that prints all
 * four.
 */
package com.belderix.sytenia.aep.utils;

public class OwnedGatwayBean {
   /**
    * The explicit null initializers match Java's defaults; iotid and deviceName start null too.
    */
   private   String gatwayname = null;//网关名字
   private   String productKey = null;//网关
   private String iotid;
   private  String deviceName;

   /**
    * Each value is wrapped in single quotes and a never-set field prints as 'null', e.g.
    * OwnedGatwayBean{gatwayname='null', productKey='null', iotid='null', deviceName='null'} for a
    * fresh instance.
    */
   @Override
   public String toString() {
      return "OwnedGatwayBean{" +
              "gatwayname='" + gatwayname + '\'' +
              ", productKey='" + productKey + '\'' +
              ", iotid='" + iotid + '\'' +
              ", deviceName='" + deviceName + '\'' +
              '}';
   }

   public String getGatwayname() {
      return gatwayname;
   }

   public void setGatwayname(String gatwayname) {
      this.gatwayname = gatwayname;
   }

   public String getIotid() {
      return iotid;
   }

   public void setIotid(String iotid) {
      this.iotid = iotid;
   }

   public String getDeviceName() {
      return deviceName;
   }

   public void setDeviceName(String deviceName) {
      this.deviceName = deviceName;
   }

   public String getProductKey() {
      return productKey;
   }

   public void setProductKey(String productKey) {
      this.productKey = productKey;
   }
}
