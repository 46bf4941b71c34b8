/*
 * Callback reporting a server request's success or failure with an error code and message.
 */
package com.belderix.sytenia.aep.living.utils;

public interface UserDeviceServerCallBack {
    void reqsuccess(int errorCode,String message);
    void reqfaild(int errorCode,String message);
}
