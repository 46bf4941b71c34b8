/*
 * List item pairing an int image resource with a name and a message, all set by the constructor;
 * its item type is always 1.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

public class ConvenienceData  extends MultipleItem {
    public int imgResoure;
    public String imgName;
    public String imgMessage;

    public ConvenienceData(int imgResoure, String imgName, String imgMessage) {
        this.imgResoure = imgResoure;
        this.imgName = imgName;
        this.imgMessage = imgMessage;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
