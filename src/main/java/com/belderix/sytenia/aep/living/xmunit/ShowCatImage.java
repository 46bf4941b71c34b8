/*
 * Shows one device's locally saved snapshots or recordings in a grid and lets the user preview,
 * open or delete them. The intent extra "showtype" picks the mode: 1 means photos and 2 means
 * videos. onCreate builds the views, reads the extras, registers with EventBus and, once storage
 * permission is granted, asks GetPathFileNameAndPath to scan the matching folder. The grid is
 * filled only when a "getxmimagesuccess" EventMessage arrives. That handler replaces source_data,
 * which item clicks, swipe navigation through now_position, and the rescans after each delete all
 * depend on.
 */
package com.belderix.sytenia.aep.living.xmunit;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.page.main.BaseActivity;
import com.belderix.sytenia.aep.living.utils.GestureListener;
import com.belderix.sytenia.aep.living.utils.GetPathFileNameAndPath;
import com.belderix.sytenia.aep.living.utils.logtofile.LogUtils;
import com.belderix.sytenia.aep.living.xmunit.lib.funsdk.support.FunPath;
import com.belderix.sytenia.aep.utils.BaseUtils;
import com.belderix.sytenia.aep.utils.EventMessage;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本地截图与录像查看页面
 */
public class ShowCatImage extends BaseActivity implements View.OnClickListener {
    private String TAG = "ShowCatImage";

    ImageView iv;
    View view;
    AlertDialog mAlertDialog;

    private final static int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private GetPathFileNameAndPath mGetPathFileNameAndPath;

    /**
     * 1 for photos and 2 for videos. Any other value leaves the title unset, loads nothing and
     * ignores grid clicks.
     */
    private int show_type;
    /**
     * Index in source_data of the photo open in the preview dialog. It is set by a grid click and
     * moved by swipes.
     */
    private int now_position;
    ShowFishEyesPic showFishEyesPic;
    private GridView mGridView;
    /**
     * Backs the grid adapter. It is cleared and refilled in place, so positions from clicks and
     * swipes index the latest scan.
     */
    private ArrayList<String> source_data;
    private ArrayList<String> source_data_cache;
    private ShowPicAdapter mShowPicAdapter;

    private boolean isFishEye;
    /**
     * Serial number passed to getAllFiles along with the folder and extension.
     */
    private String mCurrentSN;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initview must run before initData, because initData writes to actionbar_title.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showxmimage);
        initview();
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventMessage event) {
        if ("getxmimagesuccess".equals(event.getMessage())) {
            source_data_cache = mGetPathFileNameAndPath.getFilePath();
            source_data.clear();
            source_data.addAll(source_data_cache);
            mShowPicAdapter = new ShowPicAdapter(this, source_data, show_type);
            mGridView.setAdapter(mShowPicAdapter);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initData, so a destroyed activity stops receiving scan
        // results.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initview() {
        actionbar_back = (LinearLayout) findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);
        actionbar_title = (TextView) findViewById(com.my.module.home.R.id.actionbar_title);
        mGridView = (GridView) findViewById(R.id.pic_select);

    }

    private void initData() {
        // Defaults to photo mode when the extra is missing.
        show_type = getIntent().getIntExtra("showtype", 1);
        mCurrentSN = getIntent().getStringExtra("deviceSN");
        isFishEye = getIntent().getBooleanExtra("isFishEye", false);
        LogUtils.i(TAG, "get show type:" + show_type + "  mCurrentSN: " + mCurrentSN + " isFishEye : " + isFishEye);

        if (show_type == 1) {
            actionbar_title.setText("图片查看");
        } else if (show_type == 2) {
            actionbar_title.setText("视频查看");
        }
        // Registers before the first scan is started below, so its completion message is not
        // missed.
        EventBus.getDefault().register(this);
        source_data = new ArrayList<>();
        source_data_cache = new ArrayList<>();
        mGetPathFileNameAndPath = new GetPathFileNameAndPath();

        // Only the write permission is checked, but both storage permissions are requested. The
        // scan starts here or in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        } else {
            get_image();
        }

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (show_type == 1) {
                    now_position = position;
                    toastScreenShotPreview(source_data.get(position));
                } else if (show_type == 2) {
                    show_video(source_data.get(position));
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                // Only the first result is examined, which is the read permission because of its
                // place in PERMISSIONS_STORAGE. If it is denied, the grid stays empty and a toast
                // explains how to enable storage access.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    get_image();
                } else {
                    BaseUtils.showShortToast(this, "您拒绝了授权,导致应用无法正常使用，可以在系统设置中开启读写手机存储权限");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens a three-button dialog for a video path: open, delete, or close without action.
     */
    private void show_video(final String path) {
        File file = new File(path);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("请选择你要进行的操作");
        builder.setPositiveButton("打开", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Fisheye recordings go to ShowFishEyeVideo with the path in the "path" extra.
                // Other videos are handed to any installed player.
                if (isFishEye) {
                    Intent intent = new Intent(ShowCatImage.this, ShowFishEyeVideo.class);
                    intent.putExtra("path", path);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(ShowCatImage.this, getApplicationContext().getPackageName() + ".provider", file);
                    } else {
                        uri = Uri.fromFile(file);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // Lets the receiving player read the content URI without holding storage
                    // permission itself.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri, "video/*");
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        BaseUtils.showShortToast(ShowCatImage.this, "没有可以播放该视频的应用");
                    }
                }
            }
        });

        builder.setNeutralButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FunPath.deleteFile(path);
                // Starts a rescan. The grid updates later through the EventBus handler, not
                // immediately after this call.
                get_image();
                BaseUtils.showShortToast(ShowCatImage.this, "删除成功");
            }
        });

        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.create().show();

    }

    /**
     * Starts an asynchronous folder scan for .jpg files in photo mode or .mp4 files in video mode.
     * It does not touch source_data itself.
     */
    private void get_image() {
        if (show_type == 1) {
            LogUtils.i(TAG, "image_path:" + FunPath.PATH_PHOTO);
            mGetPathFileNameAndPath.getAllFiles(FunPath.PATH_PHOTO, ".jpg", mCurrentSN, true);
        } else if (show_type == 2) {
            LogUtils.i(TAG, "video_path:" + FunPath.PATH_VIDEO);
            mGetPathFileNameAndPath.getAllFiles(FunPath.PATH_VIDEO, ".mp4", mCurrentSN, true);
        }
    }

    private void toastScreenShotPreview(final String path) {
        LogUtils.i(TAG, "show pic path:" + path);
        // A new view and dialog are built for every preview, so swiping discards the previous
        // dialog instead of updating it.
        view = getLayoutInflater().inflate(R.layout.screenshot_preview, null, false);
        iv = (ImageView) view.findViewById(R.id.iv_screenshot_preview);
        showFishEyesPic = (ShowFishEyesPic) view.findViewById(R.id.showFishEye);
        if (isFishEye) {
            showFishEyesPic.setVisibility(View.VISIBLE);
        } else {
            showFishEyesPic.setVisibility(View.GONE);
            Glide.with(this).load(path).error(R.drawable.ic_default_image).placeholder(R.drawable.ic_default_image_white).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
        }

        // Runs in both modes, even when the fisheye view is hidden and Glide loads the image into
        // iv.
        showFishEyesPic.MediaLocRecordPlay(path);

        iv.setLongClickable(true);
        // Swipe gestures on the image step through source_data.
        iv.setOnTouchListener(new MyGestureListener(ShowCatImage.this));

        mAlertDialog = new AlertDialog.Builder(this).setTitle(R.string.device_socket_capture_preview)
                .setView(view)
                .setPositiveButton(R.string.device_socket_capture_delete, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes the previewed photo and rescans. now_position is left unchanged
                        // until the next grid click.
                        FunPath.deleteFile(path);
                        get_image();
                        BaseUtils.showShortToast(ShowCatImage.this, "删除成功");
                    }
                })
                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();

    }

    private class MyGestureListener extends GestureListener {
        public MyGestureListener(Context context) {
            super(context);
        }

        @Override
        public boolean left() {
            // Moves forward and clamps to the last index. With 5 items, a swipe from position 3
            // gives 4, which equals size-1, so the "last one" toast already shows on reaching the
            // final photo.
            now_position = now_position + 1;
            if (now_position >= source_data.size() - 1) {
                now_position = source_data.size() - 1;
                BaseUtils.showShortToast(ShowCatImage.this, "已经是最后一张了");
            }
            // Closes the current preview before toastScreenShotPreview replaces mAlertDialog with
            // a new one.
            if (mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
            toastScreenShotPreview(source_data.get(now_position));
            Log.i("test", "向左滑");
            return super.left();
        }

        @Override
        public boolean right() {
            // Moves back and clamps at 0. A swipe from 0 stays on 0 and shows the "first one"
            // toast.
            now_position = now_position - 1;
            if (now_position < 0) {
                now_position = 0;
                BaseUtils.showShortToast(ShowCatImage.this, "已经是第一张了");
            }
            if (mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
            toastScreenShotPreview(source_data.get(now_position));
            Log.i("test", "向右滑");

            return super.right();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.my.module.home.R.id.actionbar_back) {
            finish();
        }
    }
}
