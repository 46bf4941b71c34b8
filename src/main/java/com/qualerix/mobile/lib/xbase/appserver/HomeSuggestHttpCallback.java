/*
 * Checks the suggestion list returned for HomeSuggestHelper's request and reports it to
 * IGetHomeSuggestCallback. A list that CollectionUtils.isEmpty rejects is reported as a failure
 * with code "-1", so the success path only sees a list that passed that check. Request failures
 * are forwarded unchanged.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.CollectionUtils;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.home.SuggestSpeakCategories;
import com.qualerix.mobile.lib.xbase.appserver.callback.IGetHomeSuggestCallback;

import java.util.List;

class HomeSuggestHttpCallback implements HttpCallback<List<SuggestSpeakCategories>> {

    final HomeSuggestHelper helper;

    final IGetHomeSuggestCallback callback;

    HomeSuggestHttpCallback(HomeSuggestHelper helper, IGetHomeSuggestCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onSucceed(List<SuggestSpeakCategories> data) {
        Logger.i("Get the home suggest data succeed. data = " + data);

        if (CollectionUtils.isEmpty(data)) {
            // This uses the same "-1" code that the helpers in this package use for problems
            // detected locally rather than returned by the server.
            callback.onGetHomeSuggestFailed("-1", "The request data empty.");
            return ;
        }

        callback.onGetHomeSuggestSucceed(data);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("errorCode = " + errorCode + ", ErrorMag: " + errorMsg);
        callback.onGetHomeSuggestFailed(errorCode, errorMsg);
    }
}
