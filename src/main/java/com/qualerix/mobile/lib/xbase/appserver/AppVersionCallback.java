/*
 * Stores the app-version response on the AppUpdateHelper that created this callback, or only logs
 * when the request fails.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.appserver.bean.AppVersionBean;

/**
 * @ClassName: AppVersionCallback
 */

class AppVersionCallback implements HttpCallback<AppVersionBean> {

    final AppUpdateHelper appUpdateHelper;

    AppVersionCallback(AppUpdateHelper appUpdateHelper) {
        this.appUpdateHelper = appUpdateHelper;
    }

    @Override
    public void onSucceed(AppVersionBean appVersionBean) {
        Logger.i("appVersionConfig is succeed, response: " + appVersionBean);
        // Overwrites the helper's field with whatever arrived, null included, since nothing is
        // checked first.
        appUpdateHelper.mAppVersionBean = appVersionBean;
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        // The previously stored version bean is left as it was.
        Logger.e("appVersionConfig is failed, errorCode: " + errorCode + ", errorMsg: " + errorMsg);
    }
}
