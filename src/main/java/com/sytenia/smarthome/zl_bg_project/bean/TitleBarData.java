/*
 * Holds a single public title string, set once at construction.
 */
package com.sytenia.smarthome.zl_bg_project.bean;

import java.io.Serializable;

public class TitleBarData implements Serializable {
   public String titleName;

    public TitleBarData(String titleName) {
        this.titleName = titleName;
    }
}
