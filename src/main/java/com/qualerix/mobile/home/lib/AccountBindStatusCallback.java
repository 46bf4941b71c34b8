/*
 * Receives the parsed account bind status response for the request sent by
 * RKHomeManager.getAccountBindStatus, logs it, and passes success or failure on to the caller's
 * IGetAccountBindStatusCallback.
 */
package com.qualerix.mobile.home.lib;

import com.qualerix.mobile.home.lib.callback.IGetAccountBindStatusCallback;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.home.AccountBindStatusData;

class AccountBindStatusCallback implements HttpCallback<AccountBindStatusData> {

    final RKHomeManager manager;
    final IGetAccountBindStatusCallback callback;

    AccountBindStatusCallback(RKHomeManager manager, IGetAccountBindStatusCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSucceed(AccountBindStatusData data) {
        Logger.d("RKHomeManager getAccountBindStatus  onSuccess " + data.toString());
        callback.onGetAccountBindStatusSucceed(data);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("RKHomeManager getAccountBindStatus errorCode=" + errorCode + " errorMsg=" + errorMsg);
        // The error code and message reach the caller exactly as the HTTP layer reported them,
        // with no remapping.
        callback.onGetAccountBindStatusFailed(errorCode, errorMsg);
    }
}
