/*
 * Passes a fetched internal-app list to AppConfigHelper for parsing; failures and empty lists are
 * only logged.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.appserver.bean.InternalAppBean;

import java.util.List;

/**
 * @ClassName: InternalAppListCallback
 * @Description: 内部应用列表回调
 */

class InternalAppListCallback implements HttpCallback<List<InternalAppBean>> {

    final AppConfigHelper helper;

    InternalAppListCallback(AppConfigHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSucceed(List<InternalAppBean> internalAppList) {
        Logger.i("Get the config Media List  data succeed=" + internalAppList);
        // Null or empty responses return here, so the helper is not called at all.
        if (CollectionUtils.isEmpty(internalAppList)) return;
        helper.paresInternalAppList(internalAppList);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        // No state is reset on failure, unlike the device-type callback.
        Logger.e("ErrorCode: " + errorCode + " ;ErrorMag: " + errorMsg);
    }
}
