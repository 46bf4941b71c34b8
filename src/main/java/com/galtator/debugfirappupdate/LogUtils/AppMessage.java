package com.galtator.debugfirappupdate.LogUtils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Version facts of the running app.
 */
public class AppMessage {

    /**
     * The app's versionCode, or 0 when the package lookup fails.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
