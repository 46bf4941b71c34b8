/*
 * Mutable holder for a width and a height; both ints start at 0 until assigned.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

public class SurFaceSizeBean {

    public  int w;// 传入的宽度
    public  int h;// 传入的高度

}
