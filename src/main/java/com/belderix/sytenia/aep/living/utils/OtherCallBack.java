/*
 * Adds to the device server callback a success method that carries a tag, a code and a message.
 */
package com.belderix.sytenia.aep.living.utils;

public interface OtherCallBack extends UserDeviceServerCallBack {
    public void otherSuccess(String TAG, int code, String message);
}
