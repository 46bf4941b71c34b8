/*
 * Starts a third-party login by posting the bean's access key, company user id, token, timestamp
 * and sign to the account service's bind endpoint with grant_type "password". The response goes to
 * ThirdLoginHttpCallback, which stores the returned tokens. This request does not ask for
 * UI-thread callbacks, so that adapter moves its success and HTTP-failure notifications to the UI
 * thread itself.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.http.request.PostRequest;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.SystemUtils;
import com.qualerix.mobile.lib.entity.bean.account.ThirdLoginBean;
import com.qualerix.mobile.lib.xbase.account.callback.ILoginResultCallback;
import com.qualerix.mobile.lib.xbase.app.AppCenter;
import com.qualerix.mobile.lib.xbase.env.RKEnvManager;

class ThirdLoginHelper {

    /**
     * Appended to the account service URL from RKEnvManager.
     */
    private static final String bindPath = "/thirdCompany/bind.do";

    private ThirdLoginHelper() {

    }

    /**
     * 通过绑定接口获取access_token这些登录Token
     *
     * @param bean     本次登录的基本信息
     * @param callback 结果回调
     */
    static void bindThirdLogin(final ThirdLoginBean bean, final ILoginResultCallback callback) {

        Logger.d("Start to login.");
        // Fails with ACCOUNT_FAILED and sends nothing unless bean.invalid() returns true.
        if (!bean.invalid()) {
            callback.onLoginFailed("ACCOUNT_FAILED", "The params is invalid.");
            return;
        }

        ((PostRequest) HttpRequest.post()
                .url(RKEnvManager.app().getAccountServiceUrl() + bindPath))
                .body("grant_type", "password")
                .body("client_type", 1)
                .body("device_id", SystemUtils.getIMEI())
                .body("client_id", AppCenter.Companion.getInfo().getAppKey())
                .body("access_key", bean.getAccessKey())
                .body("company_user_id", bean.getCompanyUserId())
                .body("token", bean.getToken())
                .body("timestamp", bean.getTimestamp())
                .body("sign", bean.getSign())
                .build()
                .enqueue(new ThirdLoginHttpCallback(callback, bean));
    }

}
