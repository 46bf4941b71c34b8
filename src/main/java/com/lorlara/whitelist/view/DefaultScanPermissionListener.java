/*
 * Handles the permission request made by DefaultScanActivity: on success it launches the HMS
 * scanner for a result, and on refusal it reports a failure to ScanManager listeners and closes
 * the activity.
 */
package com.lorlara.whitelist.view;

import android.util.Log;

import com.lorlara.whitelist.ScanManager;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

public class DefaultScanPermissionListener implements CheckRequestPermissionsListener {
    public final DefaultScanActivity activity;

    public DefaultScanPermissionListener(DefaultScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAllPermissionOk(Permission[] allPermissions) {
        // the permiss has granted
        Log.i(activity.tag, "permiss ok");
        // Request code 200 is what DefaultScanActivity.onActivityResult checks, so the two values
        // must stay equal.
        ScanUtil.startScan(activity, 200, null);
    }

    @Override
    public void onPermissionDenied(final Permission[] refusedPermissions) {
        // Runs on the UI thread before finishing the activity; only the first refused permission
        // is inspected.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.i(activity.tag, "permission:" + refusedPermissions[0].shouldRationale());
                if (refusedPermissions[0].shouldRationale()) {
                    ScanManager.getInstance().dispatchResult(false, "请打开相机和文件读取权限后再操作");
                } else {
                    ScanManager.getInstance().dispatchResult(false, "请打开相机和文件读取权限后再操作");
                }
                activity.finish();
            }
        });
    }
}
