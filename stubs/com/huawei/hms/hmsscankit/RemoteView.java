// Stand-in for HMS ScanKit's RemoteView: the camera scan view. No camera here: frames handed to onFrame are decoded with ZXing.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {
    private final int format;
    private OnResultCallback resultCallback;
    private OnLightVisibleCallBack lightVisibleCallBack;
    private boolean scanning;
    private boolean paused;
    private boolean lightOn;

    private RemoteView(Context context, int format) {
        super(context);
        this.format = format;
        setBackgroundColor(Color.DKGRAY);
    }

    public static class Builder {
        private Activity activity;
        private int format = HmsScan.ALL_SCAN_TYPE;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        /** The area that is scanned (the whole frame here). */
        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        public Builder setFormat(int type, int... more) {
            format = type;
            for (int t : more) {
                format |= t;
            }
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity, format);
        }
    }

    public void setOnResultCallback(OnResultCallback callback) {
        resultCallback = callback;
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
        lightVisibleCallBack = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        scanning = true;
    }

    public void onPause() {
        scanning = false;
    }

    public void onStop() {
        scanning = false;
    }

    public void onDestroy() {
        scanning = false;
        resultCallback = null;
        lightVisibleCallBack = null;
    }

    public void pauseContinuouslyScan() {
        paused = true;
    }

    public void resumeContinuouslyScan() {
        paused = false;
    }

    /** Turns the torch on or off; there is no torch here, only the state. */
    public boolean switchLight() {
        lightOn = !lightOn;
        return lightOn;
    }

    /** A camera frame: while scanning, a code found in it goes to the result callback. */
    public void onFrame(Bitmap frame) {
        if (!scanning || paused || resultCallback == null) {
            return;
        }
        HmsScan scan = ScanUtil.decode(frame, format, false);
        if (scan != null) {
            resultCallback.onResult(new HmsScan[]{scan});
        }
    }
}
