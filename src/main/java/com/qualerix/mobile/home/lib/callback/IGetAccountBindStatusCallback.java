/*
 * Delivers the account's bind status data on success, or an error code and message.
 */
package com.qualerix.mobile.home.lib.callback;

import com.qualerix.mobile.lib.entity.bean.home.AccountBindStatusData;

public interface IGetAccountBindStatusCallback {

    void onGetAccountBindStatusSucceed(AccountBindStatusData data);

    void onGetAccountBindStatusFailed(String errorCode, String errorMsg);
}
