/*
 * onCreate requests camera and storage permissions, the permission listener then starts the HMS
 * scanner, and onActivityResult forwards the decoded value or a failure to ScanManager before
 * finishing.
 */
package com.lorlara.whitelist.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorlara.whitelist.ScanManager;
import com.huawei.hms.ml.scan.HmsScan;
import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permissions;

public class DefaultScanActivity extends Activity {


    public String tag = "DefaultScanActivity";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 matches the one DefaultScanPermissionListener passes to
        // ScanUtil.startScan; when data is null, no result is dispatched.
        if (requestCode == 200 && data != null) {
            HmsScan result = data.getParcelableExtra("SCAN_RESULT");
            if (result != null) {
                ScanManager.getInstance().dispatchResult(true, result.getOriginalValue());
            } else {
                ScanManager.getInstance().dispatchResult(false, "未识别到二维码信息");
            }
        }
        // Finishes regardless of request code or outcome.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 动态权限申请
        SoulPermission.getInstance().checkAndRequestPermissions(Permissions.build(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE),new DefaultScanPermissionListener(this));
    }
}
