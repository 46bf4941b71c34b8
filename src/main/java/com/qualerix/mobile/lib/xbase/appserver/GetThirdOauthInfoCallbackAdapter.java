/*
 * Adapts a generic Callback of ThirdOauthInfoBean to the IGetThirdOauthInfoCallback interface,
 * mapping onSucceed and onFailed to its specifically named methods, with no logging or extra
 * checks.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.Callback;
import com.qualerix.mobile.lib.entity.bean.auth.ThirdOauthInfoBean;
import com.qualerix.mobile.lib.xbase.appserver.callback.IGetThirdOauthInfoCallback;

/**
 * Get ThirdOuathInfo Callback Adapter
 */

class GetThirdOauthInfoCallbackAdapter implements Callback<ThirdOauthInfoBean> {

    /**
     * Called without a null check, so it must not be null.
     */
    final IGetThirdOauthInfoCallback callback;

    final ThirdAuthHelper helper;


    GetThirdOauthInfoCallbackAdapter(ThirdAuthHelper thirdAuthHelper, IGetThirdOauthInfoCallback getThirdOauthInfoCallback) {
        this.helper = thirdAuthHelper;
        this.callback = getThirdOauthInfoCallback;
    }

    @Override
    public void onSucceed(ThirdOauthInfoBean obj) {
        callback.onGetThirdOauthInfoSucceed(obj);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        callback.onGetThirdOauthInfoFailed(errorCode, errorMsg);
    }
}
