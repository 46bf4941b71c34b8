/*
 * Asks for storage access when needed, then opens the system gallery picker for an image. It
 * passes the picker's result to EventBus subscribers as an EventActivityResult and then finishes.
 * An EventNeedFinishAliPlug event can close it early, and destroying it always starts
 * MainActivity.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;

import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.EventActivityResult;
import com.belderix.sytenia.aep.utils.EventNeedFinishAliPlug;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseImageActivity extends Activity {
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Read and write are requested together, but the grant check in onRequestPermissionsResult
     * looks only at the first entry, which is the read permission.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };

    private String TAG = "ChooseImageActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        checkFilePermission(this);
    }

    public void checkFilePermission(Activity activity) {
        // Only the write permission is checked here. If it is already granted, the picker opens
        // straight away with no dialog.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        } else {
            openImageActivity();
        }
    }

    //调取相册
    private void openImageActivity() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Request code 2 is the code subscribers see in EventActivityResult. A cancelled pick
        // still posts an event and finishes the activity.
        startActivityForResult(intent, 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImageActivity();
            } else {
                // On denial the activity stays open with no picker. It ends only through the
                // finish event, back navigation or another close.
                BaseUtils.showShortToast(this, "您拒绝了授权,导致应用无法正常使用，可以在系统设置中开启读写手机存储权限");
            }
        }
    }

    //页面回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(TAG, "out activity:" + requestCode + resultCode + data);
        EventBus.getDefault().post(new EventActivityResult(requestCode, resultCode, data));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventNeedFinishAliPlug event) {
        LogUtils.i(TAG, "get event:" + event.isNeedFinish());
        if (event.isNeedFinish()) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        startActivity(new Intent(this, MainActivity.class));
        EventBus.getDefault().unregister(this);
        LogUtils.i(TAG, "destryo");

    }
}
