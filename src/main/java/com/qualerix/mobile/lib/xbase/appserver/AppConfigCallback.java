/*
 * On success it hands the parsed app config to a background task from the shared thread pool; on
 * failure it only logs and sets AppConfigHelper's shared last-request time to zero.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.http.callback.HttpCallback;
import com.qualerix.mobile.lib.base.thread.ThreadPoolHelper;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.xbase.appserver.bean.AppConfigBean;

/**
 * @ClassName: AppConfigCallback
 * @Description: 获取配置回调callback
 */

class AppConfigCallback implements HttpCallback<AppConfigBean> {

    final AppConfigHelper helper;

    AppConfigCallback(AppConfigHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSucceed(AppConfigBean appConfigBean) {
        Logger.i("Get the config data succeed.");
        // The update runs off the calling thread, and the bean is passed on as received, null
        // included.
        ThreadPoolHelper.getInstance().threadExecute(new BinderConfigUpdateTask(this, appConfigBean));
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("ErrorCode: " + errorCode + " ;ErrorMag: " + errorMsg);
        AppConfigHelper.lastRequestTime.set(0);
    }
}
