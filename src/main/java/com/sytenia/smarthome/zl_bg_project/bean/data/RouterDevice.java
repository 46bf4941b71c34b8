/*
 * Carries a single product key passed down from a router device. Its toString shows the key in
 * quotes.
 */
package com.sytenia.smarthome.zl_bg_project.bean.data;

/**
 * 声明一个路由设备传下来的dataBean
 */
public class RouterDevice {

    public String productKey;

    public RouterDevice(String productKey) {
        this.productKey = productKey;
    }

    @Override
    public String toString() {
        return "RouterDevice{" +
                "productKey='" + productKey + '\'' +
                '}';
    }
}
