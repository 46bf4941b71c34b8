/*
 * Singleton that reads the stored token from preferences.
 */
package io.synevia.sdk.fog.mxchipfile;

import android.content.Context;

import library.common.other.SharedPrefsUtil;

public class LivingSupport {
    private static LivingSupport mInstance = null;
    private Context mContext = null;

    public static synchronized LivingSupport getInstance() {
        if (mInstance == null) {
            mInstance = new LivingSupport();
        }
        return mInstance;
    }

    /**
     * The constructor is public, so getInstance is not the only way to obtain an object.
     */
    public LivingSupport() {
    }

    public void init(Context context) {
        mContext = context;
    }

    public String getToken() {
        // Reads key "mToken" from the "share_data" store, returning "" when absent; mContext is
        // not consulted.
        return SharedPrefsUtil.getInstance().getValue("share_data","mToken","");
    }
}
