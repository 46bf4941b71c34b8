/*
 * Turns the reply of AsrErrorApi.findAsrError into IGetAsrErrorCallback results.
 */
package com.qualerix.mobile.home.lib;

import com.qualerix.mobile.home.lib.callback.IGetAsrErrorCallback;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.home.AsrErrorCorrectBean;
import com.qualerix.mobile.lib.entity.bean.home.RuleResponse;

final class FindAsrErrorCallback implements HttpCallback<RuleResponse> {
    final IGetAsrErrorCallback callback;

    FindAsrErrorCallback(IGetAsrErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(RuleResponse data) {
        Logger.d("findAsrError success " + data.toString());
        // Having no matching rule is a normal outcome: the caller gets success with a freshly
        // built AsrErrorCorrectBean. It must therefore tell an empty bean from a real rule instead
        // of waiting for a failure.
        if (data.getRule() == null) {
            Logger.d("findAsrError success but result is empty");
            // 这个不是失败，预留了一个没有结果的空实现
            callback.onGetAsrErrorSucceed(new AsrErrorCorrectBean());
        } else {
            callback.onGetAsrErrorSucceed(data.getRule());
        }
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("findAsrError errorCode=" + errorCode + " ;errorMsg=" + errorMsg);
        // Transport or server errors pass on their code and message unchanged.
        callback.onGetAsrErrorFailed(errorCode, errorMsg);
    }
}
