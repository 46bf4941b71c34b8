/*
 * Holds one rent payment line: an optional type text and an int amount. The constructors set
 * nothing, only the amount, or both.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

public class PaymentData {

    public String mAmountMsgStr;//租金的类型(转租)
    public int mAmountStr;//租金金额

    public PaymentData() {
    }

    /**
     * Leaves mAmountMsgStr null, which toString prints as 'null'.
     */
    public PaymentData( int mAmountStr) {
        this.mAmountStr = mAmountStr;
    }

    public PaymentData(String mAmountMsgStr, int mAmountStr) {
        this.mAmountMsgStr = mAmountMsgStr;
        this.mAmountStr = mAmountStr;
    }

    @Override
    public String toString() {
        // Prints both fields, each wrapped in quotes.
        return "PaymentData{" +
                "mAmountMsgStr='" + mAmountMsgStr + '\'' +
                ", mAmountStr='" + mAmountStr + '\'' +
                '}';
    }
}
