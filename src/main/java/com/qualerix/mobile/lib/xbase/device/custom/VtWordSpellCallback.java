/*
 * Checks the ActiveWordBean returned by the spelling request before passing it on. A null bean and
 * a bean whose py list is empty both fail with code -1. Request failures are forwarded with the
 * server's code and message.
 */
package com.qualerix.mobile.lib.xbase.device.custom;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.device.ActiveWordBean;
import com.qualerix.mobile.lib.xbase.device.callback.IVtWordSpellCallback;

class VtWordSpellCallback implements HttpCallback<ActiveWordBean> {

    final IVtWordSpellCallback callback;

    final VtWordHelper         vtWordApi;

    VtWordSpellCallback(VtWordHelper vtWordApi, IVtWordSpellCallback callback) {
        this.vtWordApi = vtWordApi;
        this.callback = callback;
    }

    @Override
    public void onSucceed(ActiveWordBean activeWordBean) {
        if (activeWordBean == null) {
            Logger.d("The result bean is empty.");
            // A null bean gets a fixed user-facing message, while an empty py list below fails
            // with an empty message, so only the message tells the two cases apart.
            callback.onFailed("-1", "保存失败，请稍候重试");
            return;
        }

        if (CollectionUtils.isEmpty(activeWordBean.getPy())) {
            Logger.d("The result pinyin list is empty.");
            callback.onFailed("-1", "");
            return;
        }

        callback.onSucceed(activeWordBean);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.d("The request is failed, ErrorCode: " + errorCode + " ;ErrorMsg: " + errorMsg);
        callback.onFailed(errorCode, errorMsg);
    }
}
