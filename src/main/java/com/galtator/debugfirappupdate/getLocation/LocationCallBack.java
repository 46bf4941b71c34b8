/*
 * Reports a location as latitude and longitude strings, or a failure code with a message.
 */
package com.galtator.debugfirappupdate.getLocation;

public interface LocationCallBack {
    void success(String latitude, String longitude);
    void faild(int code,String errorMessage);
}
