/*
 * Completes PhotoAnalyzeActivity once storage permission is settled: when granted it decodes the
 * held bitmap in photo mode and reports the first code's value, a no-code failure or a
 * missing-image failure; when refused it reports a permission failure. Each path dispatches one
 * result to ScanManager listeners and then finishes the activity.
 */
package com.lorlara.whitelist.view;

import android.util.Log;

import com.lorlara.whitelist.ScanManager;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

public class PhotoAnalyzePermissionListener implements CheckRequestPermissionsListener {
   public final PhotoAnalyzeActivity activity;

    public PhotoAnalyzePermissionListener(PhotoAnalyzeActivity photoAnalyzeActivity) {
        this.activity = photoAnalyzeActivity;
    }

    @Override
    public void onAllPermissionOk(Permission[] allPermissions) {
        // the permiss has granted
        Log.i(activity.tag, "permiss ok");
        if (null != activity.bitmap) {
            HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create();
            // Decoding runs synchronously in this callback; a null or empty array both count as no
            // code found.
            HmsScan[] result = ScanUtil.decodeWithBitmap(activity, activity.bitmap, options);
            if (result != null && result.length > 0) {
                ScanManager.getInstance().dispatchResult(true, result[0].getOriginalValue());
            } else {
                ScanManager.getInstance().dispatchResult(false, "未识别到二维码信息");
            }
        } else {
            // Reached when the bitmap read from ScanManager was null.
            ScanManager.getInstance().dispatchResult(false, "未获取到图片信息");
        }
        activity.finish();
    }

    @Override
    public void onPermissionDenied(final Permission[] refusedPermissions) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the first refused permission's rationale flag is logged and tested.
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
