/*
 * Shows an HMS Scan Kit camera view that decodes QR and Data Matrix codes inside a centered
 * square, and also decodes a picture the user picks from the gallery. onCreateView inflates the
 * layout, keeps the saved state and calls initView, which sizes the box, builds and attaches the
 * RemoteView, and wires its result callback plus the back and gallery buttons. Fragment lifecycle
 * callbacks are forwarded to the RemoteView. Both decode paths report to the one listener set by
 * setAnalyzeCallback and then clear it, so each listener receives at most one outcome.
 */
package com.smart.lock.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.sytenia.smarthome.R;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.smart.lock.utils.LogUtil;

import java.io.IOException;

import library.common.util.LogUtils;

public class ScanFragment extends Fragment implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * 扫码结果的键
     */
    public static final String SCAN_RESULT = "scanResult";

    public static int REQUEST_CODE = 0x11;


    /**
     * Side of the square scan box in density-independent units; initView multiplies it by screen
     * density to get pixels.
     */
    final int SCAN_FRAME_SIZE = 240; // 扫描框大小
    private FrameLayout frameLayout;
    /**
     * Null until initView builds it, which is why every lifecycle forward checks it first.
     */
    private RemoteView remoteView;
    /**
     * Kept so initView can hand it to remoteView.onCreate.
     */
    private Bundle savedInstanceState;
    private TranslateAnimation animation;
    private int[] img = {R.drawable.flashlight_on, R.drawable.flashlight_off};


    /**
     * Request code for the gallery pick; onActivityResult ignores results carrying any other code.
     */
    public static final int REQUEST_CODE_PHOTO = 0x1113;
    private static final String TAG = "DefinedActivity";

    private TextView imgBtn;
    private ImageView backBtn;

    /**
     * Screen size in pixels, filled from display metrics by initView.
     */
    int mScreenHeight;
    int mScreenWidth;
    View line;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_capture, null);
        frameLayout = view.findViewById(R.id.rim);
        // This id comes from another module's R class; the inflated layout must contain it, or
        // setPictureScanOperation fails on a null view.
        imgBtn = view.findViewById(com.my.module.home.R.id.img_btn);
        backBtn = view.findViewById(R.id.back_img);
        LogUtils.d("ScanView   mValueAnimator. onCreateView ");
        // Stored before initView runs, because initView reads it when creating the RemoteView.
        this.savedInstanceState = savedInstanceState;
        initView();
        return view;

    }


    private void initView() {
        LogUtil.e("权限成功", "初始化数据");
        float mDensity = getResources().getDisplayMetrics().density;
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;

        // 设置扫描框
        //设置rect的长宽，是调整扫描框出现的重要参数之一
        Rect rect = new Rect();
        // Box centered on the screen; on a 1080x2340 screen at density 3 the side is 720 px,
        // giving left 180, right 900, top 810, bottom 1530. The side is truncated to an int before
        // halving.
        rect.left = mScreenWidth / 2 - (int) (SCAN_FRAME_SIZE * mDensity) / 2;
        rect.right = mScreenWidth / 2 + (int) (SCAN_FRAME_SIZE * mDensity) / 2;
        rect.top = (mScreenHeight) / 2 - (int) (SCAN_FRAME_SIZE * mDensity) / 2;
        rect.bottom = (mScreenHeight) / 2 + (int) (SCAN_FRAME_SIZE * mDensity) / 2;
        // 设置为支持的格式列表
        remoteView = new RemoteView.Builder().setContext(getActivity()).setBoundingBox(rect).setFormat(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE).build();
        // Called here so the RemoteView has been created before onStart and onResume forward to
        // it.
        remoteView.onCreate(savedInstanceState);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        frameLayout.addView(remoteView, params);


        /**设置扫描结果的监听函数
         */
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] results) {
                //Check statuses
                if (results != null && results.length > 0 && results[0] != null && !TextUtils.isEmpty(results[0].getOriginalValue())) {
                    if (mAnalyzeCallback != null) {
                        setVibrator();
                        mAnalyzeCallback.onDecodeSucess(results[0].originalValue);
                        mAnalyzeCallback = null;
                    }
                    LogUtil.e("ScanActivity 成功", results[0].originalValue);
                } else {
                    //code stream recognition failed.
                    if (mAnalyzeCallback != null) {
                        setVibrator();
                        mAnalyzeCallback.onDecodeFail();
                        mAnalyzeCallback = null;
                    }
                    LogUtil.e("ScanActivity  解析失败", "失败");
                }
            }
        });


        // Both wirings use backBtn and imgBtn, which onCreateView looked up before calling
        // initView.
        setBackOperation();
        setPictureScanOperation();
    }

    private void setVibrator() {
    }


    /**
     * Single receiver of decode outcomes; while null, camera results are only logged and picture
     * results are dropped.
     */
    private OnMyDecodeOverListener mAnalyzeCallback;

    /**
     * Replaces any current listener; it must be set again after each reported outcome, because
     * reporting resets the field to null.
     */
    public void setAnalyzeCallback(OnMyDecodeOverListener analyzeCallback) {
        mAnalyzeCallback = analyzeCallback;
    }


    /**
     * 设置相册入口
     */
    private void setPictureScanOperation() {
        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system image picker; its answer comes back through onActivityResult
                // with REQUEST_CODE_PHOTO.
                Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(pickIntent,REQUEST_CODE_PHOTO);


            }
        });
    }

    /**
     * 设置退出
     */
    private void setBackOperation() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
    }


    /**
     * This and the following lifecycle methods forward to remoteView in step with the fragment.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (remoteView != null) {
            remoteView.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (remoteView != null) {
            remoteView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (remoteView != null) {
            remoteView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (remoteView != null) {
            remoteView.onDestroy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (remoteView != null) {
            remoteView.onStop();
        }
    }


    /**
     * Handles only a successful gallery pick; a cancelled pick notifies no one and leaves the
     * listener set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_PHOTO) {
                try {

                    // Loads the full picked image, then decodes it with photo mode on for a still
                    // picture.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data.getData());

                    HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(getActivity(), bitmap, new HmsScanAnalyzerOptions.Creator()
                            .setPhotoMode(true)
                            .create());
                    //Check statuses
                    if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                        LogUtil.e("ScanActivity 从图片中获取 成功 ： ", hmsScans[0].originalValue);
                        if (mAnalyzeCallback != null) {
                            setVibrator();
                            mAnalyzeCallback.onDecodeSucessFormPic(hmsScans[0].originalValue);
                            mAnalyzeCallback = null;
                        }
                    } else if (mAnalyzeCallback != null) {
                        setVibrator();
                        mAnalyzeCallback.onDecodeFailFromPic();
                        mAnalyzeCallback = null;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (mAnalyzeCallback != null) {
                        mAnalyzeCallback.onDecodeFailFromPic();
                        mAnalyzeCallback = null;
                    }
                }
            }
        }
    }
}
