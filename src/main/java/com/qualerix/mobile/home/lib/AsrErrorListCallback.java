/*
 * Adapts the list reply of AsrErrorApi.getAsrErrorList to IGetAsrErrorListCallback, logging each
 * outcome.
 */
package com.qualerix.mobile.home.lib;

import com.qualerix.mobile.home.lib.callback.IGetAsrErrorListCallback;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.home.RuleListResponse;

final class AsrErrorListCallback implements HttpCallback<RuleListResponse> {
    final IGetAsrErrorListCallback callback;

    AsrErrorListCallback(IGetAsrErrorListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(RuleListResponse data) {
        Logger.d("getAsrErrorList success " + data.toString());
        // Only the rules are handed on, and whatever getRules returns reaches the caller as is.
        callback.onGetAsrErrorListSucceed(data.getRules());
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("getAsrErrorList errorCode=" + errorCode + " ;errorMsg=" + errorMsg);
        // The server error code and message are passed on untouched.
        callback.onGetAsrErrorListFailed(errorCode, errorMsg);
    }
}
