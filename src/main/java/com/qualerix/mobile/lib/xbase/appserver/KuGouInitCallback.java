/*
 * Receives third-party OAuth info and, when it holds both a base app ID and a base app secret,
 * registers the music SDK with them and the current device ID. It then reports success to the
 * optional VoidCallback. Missing or empty data, or a failed lookup, are reported as failures
 * instead.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import android.text.TextUtils;

import com.zaltatro.kgmusicsdk.KGMusicSDK;
import com.qualerix.mobile.lib.base.Callback;
import com.qualerix.mobile.lib.base.VoidCallback;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.entity.bean.auth.ThirdOauthInfoBean;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;

class KuGouInitCallback implements Callback<ThirdOauthInfoBean> {
    final ThirdAuthHelper helper;
    final VoidCallback callback;

    KuGouInitCallback(ThirdAuthHelper helper, VoidCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onSucceed(ThirdOauthInfoBean thirdOauthInfoBean) {
        // A null bean, or an empty app ID or secret, stops here with error code -1, so the SDK is
        // never registered with partial credentials.
        if (thirdOauthInfoBean == null ||
                TextUtils.isEmpty(thirdOauthInfoBean.getBaseAppId()) ||
                TextUtils.isEmpty(thirdOauthInfoBean.getBaseAppSecret())) {
            Logger.d("kugou thirdOauthInfoBean is null or invalid");
            if (callback != null) {
                callback.onFailed("-1", "kugou thirdOauthInfoBean is null or invalid");
            }
            return;
        }

        KGMusicSDK.sharedInstance().registerWithAppID(thirdOauthInfoBean.getBaseAppId(),
                thirdOauthInfoBean.getBaseAppSecret(), RKDeviceCenter.getInstance().getCurrentDeviceId(), "", "");
        // callback may be null; each report to it is guarded.
        if (callback != null) {
            callback.onSucceed();
        }
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        Logger.e("initKuGou getThirdOauth failed"
                + " ErrorCode: " + errorCode
                + " ;ErrorMag: " + errorMsg);
        if (callback != null) {
            callback.onFailed(errorCode, errorMsg);
        }
    }
}
