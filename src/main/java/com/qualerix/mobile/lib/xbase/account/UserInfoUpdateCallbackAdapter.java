/*
 * Adapts VoidCallback results to an optional IUserInfoUpdateCallback, mapping onSucceed to
 * onUserInfoSucceed and onFailed to onUserInfoFailed. With a null callback both results are
 * dropped.
 */
package com.qualerix.mobile.lib.xbase.account;

import com.qualerix.mobile.lib.base.VoidCallback;
import com.qualerix.mobile.lib.xbase.account.callback.IUserInfoUpdateCallback;

/**
 * user info update callback
 */
class UserInfoUpdateCallbackAdapter implements VoidCallback {

    final RKAccountCenter center;
    final IUserInfoUpdateCallback callback;

    UserInfoUpdateCallbackAdapter(RKAccountCenter center, IUserInfoUpdateCallback callback) {
        this.center = center;
        this.callback = callback;
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        if (callback != null) {
            callback.onUserInfoFailed(errorCode, errorMsg);
        }
    }

    @Override
    public void onSucceed() {
        if (callback != null) {
            callback.onUserInfoSucceed();
        }
    }
}
