/*
 * Holds a price and a list of strings, set through the two setters after default construction.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import java.util.List;

public class SpaceKeepFragmentData {

    public int mPrice;
    public List<String> stringList;
    public void setmPrice(int mPrice) {
        this.mPrice = mPrice;
    }

    public void setStringList(List<String> stringList) {
        // Stores the caller's list reference, so later edits to that list show here.
        this.stringList = stringList;
    }
}
