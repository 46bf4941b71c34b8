/*
 * Fetches app version info from the server. The result is delivered to AppVersionCallback on the
 * UI thread, and getAppVersioInfo hands it out.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.xbase.appserver.bean.AppVersionBean;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

public class AppUpdateHelper {
    private static volatile AppUpdateHelper mInstance;

    AppVersionBean mAppVersionBean;

    private AppUpdateHelper() {
    }

    static AppUpdateHelper getInstance() {
        if (mInstance == null) {
            synchronized (AppUpdateHelper.class) {
                if (mInstance == null) {
                    mInstance = new AppUpdateHelper();
                }
            }
        }

        return mInstance;
    }

    public void appVersionConfig() {
        HttpRequest.get().url(RKEnvManager.app().getAPPServiceUrl() + "/v2.1/config/app/version")
                .callbackOnUiThread().build().enqueue(AppVersionBean.class, new AppVersionCallback(this));
    }

    /**
     * Never returns null: until mAppVersionBean is set, each call returns a new empty bean.
     */
    public AppVersionBean getAppVersioInfo() {
        return mAppVersionBean == null ? new AppVersionBean() : mAppVersionBean;
    }
}
