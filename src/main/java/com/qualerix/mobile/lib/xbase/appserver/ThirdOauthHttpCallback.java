/*
 * Receives third-party OAuth info and, when it is non-null and passes isDataValid, initializes the
 * XMLY SDK through ThirdAuthHelper with the stored Application. Null or invalid data and request
 * failures only log, so no initialization happens on those paths.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import android.app.Application;

import com.qualerix.mobile.lib.base.Callback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.auth.ThirdOauthInfoBean;

class ThirdOauthHttpCallback implements Callback<ThirdOauthInfoBean> {

    final ThirdAuthHelper helper;

    /**
     * The Application is held so the SDK can be initialized with it once the OAuth info arrives.
     */
    final Application application;

    ThirdOauthHttpCallback(ThirdAuthHelper helper, Application application) {
        this.helper = helper;
        this.application = application;
    }

    @Override
    public void onSucceed(ThirdOauthInfoBean data) {
        if (data == null || !data.isDataValid()) {
            Logger.d("The xmly thirdOauthInfoBean is null or invalid");
            return ;
        }

        helper.initXMLYSdk(application, data);
    }

    @Override
    public void onFailed(String errorCode, String errorMag) {
        Logger.e("initXMLY getThirdOauth failed ErrorCode: " + errorCode
                + " ;ErrorMag: " + errorMag);
    }
}
