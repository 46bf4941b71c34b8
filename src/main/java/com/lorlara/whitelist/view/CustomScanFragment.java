package com.lorlara.whitelist.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.lorlara.whitelist.R;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;

/**
 * Embeds a continuous scanner view whose lifecycle is driven by this fragment's callbacks.
 */
public class CustomScanFragment extends Fragment {

    /**
     * Scanner view that delivers recognition results.
     */
    public RemoteView remoteView;

    /**
     * Container that hosts the scanner view
     */
    public FrameLayout scanContainer;

    /**
     * View screen width
     */
    public int screenWidth;

    /**
     * View screen height
     */
    public int screenHeight;

    public String tag = "CustomScanFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRoot = inflater.inflate(R.layout.view_custom_scan, container, false);
        // Find the container for the scanner view
        scanContainer = mRoot.findViewById(R.id.sdk_scan_fragment);
        // Display metrics object
        DisplayMetrics dm = mRoot.getResources().getDisplayMetrics();
        //screen density
        float density = dm.density;
        // Get the screen width
        screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
        // Get the screen height
        screenHeight = getActivity().getResources().getDisplayMetrics().heightPixels;
        // Set the scanning area (300dp square centered on the screen)
        Rect rect = new Rect();
        // The box is a 300dp square centred on the screen. For example, at density 3 on a
        // 1080x1920 screen it is 900px, giving left 90, right 990, top 510 and bottom 1410. The
        // size is truncated to int before halving, so at density 1.5 it is 450px with a 225px
        // half.
        rect.left = screenWidth / 2 - (int) (300 * density) / 2;
        rect.right = screenWidth / 2 + (int) (300 * density) / 2;
        rect.top = screenHeight / 2 - (int) (300 * density) / 2;
        rect.bottom = screenHeight / 2 + (int) (300 * density) / 2;
        // Initialize the RemoteView instance for QR code and Data Matrix scanning.
        remoteView = new RemoteView.Builder().setContext(getActivity()).setBoundingBox(rect).setFormat(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE).build();
        // Forward the creation to the scanner view.
        remoteView.onCreate(savedInstanceState);
        // Add the scanner view to the container.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        scanContainer.addView(remoteView, params);

        // Set the scanning result callback.
        remoteView.setOnResultCallback(new FragmentResultCallback(this));
        // Set the other ambient light callback.
        remoteView.setOnLightVisibleCallback(new LightVisibleCallback(this));
        return mRoot;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each lifecycle callback is forwarded to the scanner view, which cannot manage the camera
        // itself. remoteView must already exist, so onCreateView has to have run.
        remoteView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Continuous scanning stops while paused and restarts in onResume.
        remoteView.onPause();
        remoteView.pauseContinuouslyScan();
    }

    @Override
    public void onResume() {
        super.onResume();
        remoteView.onResume();
        remoteView.resumeContinuouslyScan();
    }

    @Override
    public void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    /**
     * Resumes scanning after a success has paused it. If the view is not created yet, it only
     * logs.
     */
    public void resumeScan() {
        if (null != remoteView) {
            remoteView.resumeContinuouslyScan();
        } else {
            Log.e(tag, "Camera initing...");
        }
    }

    public void stopScan() {
        if (null != remoteView) {
            remoteView.pauseContinuouslyScan();
        } else {
            Log.e(tag, "Camera initing...");
        }
    }

    public void switchLight() {
        if (null != remoteView) {
            remoteView.switchLight();
        } else {
            Log.e(tag, "Camera initing...");
        }
    }
}
