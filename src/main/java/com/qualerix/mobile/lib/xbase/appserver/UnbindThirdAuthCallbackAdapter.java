/*
 * Bridges VoidCallback to IUnbindAuthCallback, forwarding both the success and the failure (with
 * its error code and message) unchanged.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.base.VoidCallback;
import com.qualerix.mobile.lib.xbase.appserver.callback.Thirdauth.IUnbindAuthCallback;

/**
 * Unbind Third auth callback adapter
 */

class UnbindThirdAuthCallbackAdapter implements VoidCallback {

    /**
     * Called without a null check, so it must not be null.
     */
    final IUnbindAuthCallback callback;

    final ThirdAuthHelper helper;

    UnbindThirdAuthCallbackAdapter(ThirdAuthHelper thirdAuthHelper, IUnbindAuthCallback unbindAuthCallback) {
        this.helper = thirdAuthHelper;
        this.callback = unbindAuthCallback;
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        callback.onFailed(errorCode, errorMsg);
    }

    @Override
    public void onSucceed() {
        callback.onSucceed();
    }
}
