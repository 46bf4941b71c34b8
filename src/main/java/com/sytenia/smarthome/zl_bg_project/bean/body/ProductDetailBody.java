/*
 * Product detail request that is filled either by mcode alone or by id plus productKey.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

public class ProductDetailBody {
    /**
     * mcode : 01010100009
     */

    public String mcode;
    public String id;
    public String productKey;

    /**
     * Leaves id and productKey null.
     */
    public ProductDetailBody(String mcode) {
        this.mcode = mcode;
    }

    /**
     * Leaves mcode null.
     */
    public ProductDetailBody(String id, String productKey) {
        this.id = id;
        this.productKey = productKey;
    }
}
