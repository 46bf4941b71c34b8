/*
 * Pairs a boolean flag with an int amount. The three constructors set neither field, only the
 * amount, or both.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

public class PayServiceData {

    public boolean mAmountTag;
    public int mAmountStr;

    /**
     * Leaves mAmountTag false and mAmountStr 0.
     */
    public PayServiceData() {
    }

    public PayServiceData(int mAmountStr) {

        this.mAmountStr = mAmountStr;
    }

    public PayServiceData(boolean mAmountTag, int mAmountStr) {
        this.mAmountTag = mAmountTag;
        this.mAmountStr = mAmountStr;
    }
}
