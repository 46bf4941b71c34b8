/*
 * List item of type 1 for a paid service. It keeps both the name and the price as strings.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

import com.my.mymvvm.common.bean.oldsmarthome.MultipleItem;

public class ServicesPayData extends MultipleItem {

    public String payName;//已支付的名称
    /**
     * A String, so any arithmetic or numeric sorting needs parsing first.
     */
    public String payPrice;//已支付的价格

    public ServicesPayData(String payName, String payPrice) {
        this.payName = payName;
        this.payPrice = payPrice;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
