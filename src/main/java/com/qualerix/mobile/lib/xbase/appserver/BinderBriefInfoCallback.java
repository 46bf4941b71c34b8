/*
 * Delivers a list of binder brief-info beans to the caller on every outcome: a non-empty server
 * list is saved through BinderConfigHelper and becomes its in-memory list, while an empty response
 * or a failure falls back to the list the helper already holds.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.appserver.bean.BinderBriefInfoBean;
import com.qualerix.mobile.lib.xbase.appserver.callback.IGetBinderBriefInfoCallback;

import java.util.List;

/**
 * @ClassName: BinderBriefInfoCallback
 */

class BinderBriefInfoCallback implements HttpCallback<List<BinderBriefInfoBean>> {

    final BinderConfigHelper binderConfigHelper;
    final IGetBinderBriefInfoCallback callback;

    BinderBriefInfoCallback(BinderConfigHelper helper, IGetBinderBriefInfoCallback callback) {
        this.binderConfigHelper = helper;
        this.callback = callback;
    }

    @Override
    public void onSucceed(List<BinderBriefInfoBean> infoBeanList) {
        // Null or empty responses leave the stored list untouched, and the caller gets whatever
        // the helper currently holds.
        if (CollectionUtils.isEmpty(infoBeanList)) {
            callback.onBinderBriefInfoList(binderConfigHelper.binderBriefInfoList);
            return;
        }
        Logger.d("BinderConfigHelper updateBriefInfoData success " + infoBeanList);
        // Saved before the field is replaced, so the persisted and in-memory copies match by the
        // time the callback fires.
        binderConfigHelper.saveBinderBriefConfig(infoBeanList);
        binderConfigHelper.binderBriefInfoList = infoBeanList;
        callback.onBinderBriefInfoList(binderConfigHelper.binderBriefInfoList);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("ErrorCode: " + errorCode + " ;ErrorMag: " + errorMsg);
        callback.onBinderBriefInfoList(binderConfigHelper.binderBriefInfoList);
    }
}
