// Stand-in for XUpdate's installer: opens the system package installer on a downloaded APK.
package com.xuexiang.xupdate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;

public final class _XUpdate {
    private _XUpdate() {
    }

    /** False when the file is missing or nothing can install it. */
    public static boolean startInstallApk(Context context, File apkFile) {
        Context ctx = context != null ? context : XUpdate.getApplication();
        if (ctx == null || apkFile == null || !apkFile.isFile()) {
            return false;
        }
        try {
            // the app's own FileProvider (authority <package>.provider) shares the file with the installer
            Uri uri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".provider", apkFile);
            ctx.startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
            return true;
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            Log.e("XUpdate", "cannot install " + apkFile, e);
            return false;
        }
    }
}
