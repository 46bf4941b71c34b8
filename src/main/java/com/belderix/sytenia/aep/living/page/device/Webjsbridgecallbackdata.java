/*
 * Callback that receives JSON data passed back through the JS bridge.
 */
package com.belderix.sytenia.aep.living.page.device;

/**
 * 接受jsbridge传回的数据
 */
public interface Webjsbridgecallbackdata {
    void callbackdata(String json);
}
