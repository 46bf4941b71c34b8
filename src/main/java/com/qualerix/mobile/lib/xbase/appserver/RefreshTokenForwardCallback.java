/*
 * Wraps an IRefreshTokenCallback so that a successful token refresh also triggers a refresh of the
 * cached device list, while failures pass straight through.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.xbase.account.callback.IRefreshTokenCallback;
import com.qualerix.mobile.lib.xbase.device.RKDeviceCenter;

/**
 * @ClassName: RefreshTokenForwardCallback
 */

class RefreshTokenForwardCallback implements IRefreshTokenCallback {

    final BootHelper bootHelper;
    final IRefreshTokenCallback callback;

    RefreshTokenForwardCallback(BootHelper bootHelper, IRefreshTokenCallback callback) {
        this.bootHelper = bootHelper;
        this.callback = callback;
    }

    @Override
    public void onRefreshTokenFailed(String errorCode, String errorMsg) {
        callback.onRefreshTokenFailed(errorCode, errorMsg);
    }


    @Override
    public void onRefreshTokenSucceed() {
        // The caller is notified before the device-list update is requested.
        callback.onRefreshTokenSucceed();
        RKDeviceCenter.getInstance().updateCacheDeviceList();
    }
}
