/*
 * Holds one product's detail record as plain public string fields plus an ota flag, filled field
 * by field and read directly. The only logic is getAppProductName, which picks a display name from
 * three fields in priority order, and toString, which dumps the fields for logging. No field is
 * validated or defaulted, so any of them may be null when absent from the source data.
 */
package com.sytenia.smarthome.zl_bg_project.bean.info;

import android.text.TextUtils;

public class ProductDetailInfo {
    public String createTime;
    public String createUser;
    public String updateTime;
    public String updateUser;
    public String id;
    public String productKey;
    public String productSecret;
    public String platform;
    public String productKeyInner;
    public String productKeyOrig;
    public String name;
    public String nickName;
    public String categoryId;
    public String categoryKey;
    public String categoryName;
    public String status;
    public String image;
    public String netType;
    public String thingType;
    public String nodeType;
    public String pageType;
    public String bindType;
    public String pageAddress;
    public String bindAppCode;
    public boolean ota;   //是否支持OTA
    public String iotPackage;  //小程序/app 的包名
    public String appProductName; //小程序/app 产品名称
    public String hyProductKey; //产品标识（product_key）
    /**
     * Thing model kept as a raw string; toString leaves it out, so logged output does not show it.
     */
    public String tsl; //物模型
    public String fileRealPath; //物模型json文件路径

    /**
     * Builds a one-line dump of every field except tsl; a null string prints as the word null
     * inside quotes, for example name='null'.
     */
    @Override
    public String toString() {
        return "ProductDetailInfo{" +
                "createTime='" + createTime + '\'' +
                ", createUser='" + createUser + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", updateUser='" + updateUser + '\'' +
                ", id='" + id + '\'' +
                ", productKey='" + productKey + '\'' +
                ", productSecret='" + productSecret + '\'' +
                ", platform='" + platform + '\'' +
                ", productKeyInner='" + productKeyInner + '\'' +
                ", productKeyOrig='" + productKeyOrig + '\'' +
                ", name='" + name + '\'' +
                ", nickName='" + nickName + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", categoryKey='" + categoryKey + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", status='" + status + '\'' +
                ", image='" + image + '\'' +
                ", netType='" + netType + '\'' +
                ", thingType='" + thingType + '\'' +
                ", nodeType='" + nodeType + '\'' +
                ", pageType='" + pageType + '\'' +
                ", bindType='" + bindType + '\'' +
                ", pageAddress='" + pageAddress + '\'' +
                ", bindAppCode='" + bindAppCode + '\'' +
                ", ota=" + ota +
                ", iotPackage='" + iotPackage + '\'' +
                ", appProductName='" + appProductName + '\'' +
                ", hyProductKey='" + hyProductKey + '\'' +
                ", fileRealPath='" + fileRealPath + '\'' +
                '}';
    }


    /**
     * Returns the first non-empty of appProductName, name and categoryName, and an empty string
     * when all three are empty, so it never returns null. TextUtils.isEmpty treats null and ""
     * alike; for example appProductName "", name null and categoryName "Light" give "Light".
     */
    public String getAppProductName(){
        if(!TextUtils.isEmpty(appProductName)){
            return appProductName;
        }else if(!TextUtils.isEmpty(name)){
            return  name;
        }else if(!TextUtils.isEmpty(categoryName)){
            return categoryName;
        }else return "";
    }
}
