/*
 * Delivers one binder's detail bean to the caller on every outcome, saving a non-null response
 * under the requested binder id and keeping it as BinderConfigHelper's current detail bean.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.appserver.bean.BinderDetailInfoBean;
import com.qualerix.mobile.lib.xbase.appserver.callback.IGetBinderDetailInfoCallback;

/**
 * @ClassName: BinderDetailInfoCallback
 */

class BinderDetailInfoCallback implements HttpCallback<BinderDetailInfoBean> {

    final BinderConfigHelper binderConfigHelper;
    final IGetBinderDetailInfoCallback callback;
    final String binderId;

    BinderDetailInfoCallback(BinderConfigHelper helper, IGetBinderDetailInfoCallback callback, String binderId) {
        this.binderConfigHelper = helper;
        this.callback = callback;
        this.binderId = binderId;
    }

    @Override
    public void onSucceed(BinderDetailInfoBean infoBean) {
        // A null body leaves storage untouched; the caller receives the helper's current bean
        // instead.
        if (infoBean == null) {
            callback.onBinderDetailInfoList(binderConfigHelper.binderDetailInfoBean);
            return;
        }
        Logger.d("BinderConfigHelper updateDetailInfoData success " + infoBean);
        // binderId from the constructor keys the saved copy, while the in-memory field holds a
        // single bean, so after a failure the caller gets the last bean stored, whichever binder
        // it belonged to.
        binderConfigHelper.saveBinderDetailConfig(binderId, infoBean);
        binderConfigHelper.binderDetailInfoBean = infoBean;
        callback.onBinderDetailInfoList(binderConfigHelper.binderDetailInfoBean);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("ErrorCode: " + errorCode + " ;ErrorMag: " + errorMsg);
        callback.onBinderDetailInfoList(binderConfigHelper.binderDetailInfoBean);
    }
}
