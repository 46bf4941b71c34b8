/*
 * Receives the code and message when a ManageLocal query succeeds or fails.
 */
package com.belderix.sytenia.aep.living.utils;

public interface ManageLocalCallBack {

    public void updatasuccess(int errorcode, final String message);

    public void updatafail(int errorcode, final String message);
}
