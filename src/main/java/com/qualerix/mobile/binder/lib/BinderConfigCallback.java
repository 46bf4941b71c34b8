/*
 * Adapts the HTTP callback for the binder configuration request to IBinderConfigCallback and logs
 * each outcome. A success whose parsed result is null becomes a failure with code
 * RESULT_DATA_INVALID. Other failures keep the code and message from the HTTP layer.
 */
package com.qualerix.mobile.binder.lib;

import com.qualerix.mobile.binder.lib.bean.BinderConfigResult;
import com.qualerix.mobile.binder.lib.callback.IBinderConfigCallback;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;

/**
 * 获取绑定配置的回调
 */
class BinderConfigCallback implements HttpCallback<BinderConfigResult> {

    final RKBinderManager manager;
    final IBinderConfigCallback callBack;

    BinderConfigCallback(RKBinderManager manager, IBinderConfigCallback callback) {
        this.manager = manager;
        this.callBack = callback;
    }

    @Override
    public void onSucceed(BinderConfigResult data) {
        //如果配置文件, 是非法数据(服务器响应成功, 客户端解析后, 数据不合法)
        if (data == null) {
            // The HTTP call succeeded but produced no result object, so the caller sees a failure
            // instead of a null success.
            callBack.onFailed("RESULT_DATA_INVALID", "The result data is empty.");
            return;
        }
        Logger.d("The request binder onSucceed. ");
        callBack.onSucceed(data);
    }

    // 失败
    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("The request binder onFailed. config: ", errorCode, " ;ErrorMsg: ", errorMsg);
        callBack.onFailed(errorCode, errorMsg);
    }
}
