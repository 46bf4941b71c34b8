/*
 * Lists device brands, each constant storing a lowercase key and a display name in private fields
 * that nothing here reads back.
 */
package com.example.cloudtalk.bean;

/**
 * 功能描述:设备厂商
 * 
 */
public enum DeviceBrand {

    HUAWEI("huawei", "华为"),
    MIUI("miui", "小米"),
    MEIZU("meizu", "魅族"),
    OPPO("oppo", "OPPO"),
    QIKU("qiku", "360"),
    DEF("def", "默认");

    private String value;
    private String name;

    DeviceBrand(String value, String name) {
        this.value = value;
        this.name = name;
    }
}
