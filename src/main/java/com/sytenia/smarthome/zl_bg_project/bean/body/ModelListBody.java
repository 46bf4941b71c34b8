/*
 * Request body naming a single productKey, which is private and set only through the constructor.
 */
package com.sytenia.smarthome.zl_bg_project.bean.body;

public class ModelListBody extends BaseBody {

    private String productKey;

    public ModelListBody(String productKey) {
        this.productKey = productKey;
    }

    @Override
    public String toString() {
        return "ModelListBody{" +
                "productKey='" + productKey + '\'' +
                '}';
    }
}
