/*
 * Turns the create-rule reply from AsrErrorApi.createAsrError into IGetAsrErrorCallback results.
 */
package com.qualerix.mobile.home.lib;

import com.qualerix.mobile.home.lib.callback.IGetAsrErrorCallback;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.home.RuleResponse;

final class CreateAsrErrorCallback implements HttpCallback<RuleResponse> {
    final IGetAsrErrorCallback callback;

    CreateAsrErrorCallback(IGetAsrErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(RuleResponse data) {
        Logger.d("createNewAsrError success " + data.toString());
        // A reply without a rule is reported as a failure with code "-1". FindAsrErrorCallback
        // treats the same case as an empty success.
        if (data.getRule() == null) {
            Logger.d("createNewAsrError success but AsrErrorCorrectBean is null so failed");
            callback.onGetAsrErrorFailed("-1", "result is empty");
        } else {
            callback.onGetAsrErrorSucceed(data.getRule());
        }
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("createNewAsrError errorCode=" + errorCode + " ;errorMsg=" + errorMsg);
        // Transport or server errors pass on their code and message unchanged.
        callback.onGetAsrErrorFailed(errorCode, errorMsg);
    }
}
