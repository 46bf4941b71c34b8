/*
 * Success carries no data; failure gives an error code and message.
 */
package com.qualerix.mobile.home.lib.callback;

public interface IGetAsrErrorManageCallback {

    void onGetAsrErrorManageListSucceed();

    void onGetAsrErrorManageFailed(String errorCode, String errorMsg);
}
