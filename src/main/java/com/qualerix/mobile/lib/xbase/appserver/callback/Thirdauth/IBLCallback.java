/*
 * Single-method listener that receives one result string.
 */
package com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth;

public interface IBLCallback {

    void onResult(String result);
}
