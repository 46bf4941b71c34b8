/*
 * Singleton entry point for token refresh. It wraps the caller's callback, together with this
 * helper, in RefreshTokenForwardCallback and hands it to RKAccountCenter, which decides whether a
 * refresh is needed.
 */
package com.qualerix.mobile.lib.xbase.appserver;

import com.qualerix.mobile.lib.xbase.account.RKAccountCenter;
import com.qualerix.mobile.lib.xbase.account.callback.IRefreshTokenCallback;

public class BootHelper {

    private static volatile BootHelper mInstance;

    static BootHelper getInstance() {
        if (mInstance == null) {
            synchronized (BootHelper.class) {
                if (mInstance == null) {
                    mInstance = new BootHelper();
                }
            }
        }

        return mInstance;
    }

    private BootHelper() {
    }

    public void refreshTokenIfNeed(final IRefreshTokenCallback callback) {
        RKAccountCenter.getInstance().refreshTokenIfNeed(new RefreshTokenForwardCallback(this, callback));
    }
}
