/*
 * Adapts the HTTP result of the laboratory request into the generic Callback handed over alongside
 * SettingConfigHelper. A null response body becomes a failure with code "-1", so the caller's
 * onSucceed only receives a non-null LaboratoryBean. Server errors are logged and forwarded as
 * received.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.Callback;
import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.appserver.bean.LaboratoryBean;

class LaboratoryHttpCallback implements HttpCallback<LaboratoryBean> {

    final SettingConfigHelper helper;

    /**
     * Because this is the raw Callback type, onSucceed accepts the bean without a compile-time
     * type check.
     */
    final Callback callback;

    LaboratoryHttpCallback(SettingConfigHelper helper, Callback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onSucceed(LaboratoryBean data) {
        Logger.i("getLaboratory is succeed, response: " + data);
        if (data == null) {
            callback.onFailed("-1", "response is null");
        } else {
            callback.onSucceed(data);
        }
    }

    @Override
    public void onFailed(String errorCode, String errorMag) {
        Logger.e("getLaboratory is failed, errorCode: " + errorCode + "; errorMag: "
                + errorMag);
        callback.onFailed(errorCode, errorMag);
    }
}
