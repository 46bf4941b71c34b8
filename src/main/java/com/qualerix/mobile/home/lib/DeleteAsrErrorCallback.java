/*
 * Reports the outcome of AsrErrorApi.deleteAsrError to IGetAsrErrorManageCallback.
 */
package com.qualerix.mobile.home.lib;

import com.qualerix.mobile.home.lib.callback.IGetAsrErrorManageCallback;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.home.RuleStringResponse;

final class DeleteAsrErrorCallback implements HttpCallback<RuleStringResponse> {
    final IGetAsrErrorManageCallback callback;

    DeleteAsrErrorCallback(IGetAsrErrorManageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(RuleStringResponse data) {
        Logger.d("deleteAsrError success ");
        // The RuleStringResponse body is never read: any parsed reply counts as a finished delete
        // and is signalled with no payload.
        callback.onGetAsrErrorManageListSucceed();
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("deleteAsrError errorCode=" + errorCode + " ;errorMsg=" + errorMsg);
        // The failure code and message are passed on unchanged.
        callback.onGetAsrErrorManageFailed(errorCode, errorMsg);
    }
}
