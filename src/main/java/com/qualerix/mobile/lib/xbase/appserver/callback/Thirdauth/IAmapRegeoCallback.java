/*
 * Receives a reverse geocoding outcome: an AddressBean on success, or an error code and message.
 */
package com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth;

import com.qualerix.mobile.lib.xbase.account.bean.AddressBean;

public interface IAmapRegeoCallback {

    void onSucceed(AddressBean address);

    void onFailed(String errorCode, String errorMsg);
}
