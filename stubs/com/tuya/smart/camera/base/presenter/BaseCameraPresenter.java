// Stand-in for the Tuya SDK's camera presenter base (SDK not served).
package com.tuya.smart.camera.base.presenter;

import android.content.Context;

import com.tuya.smart.android.mvp.presenter.BasePresenter;

public class BaseCameraPresenter extends BasePresenter {
    public BaseCameraPresenter(Context context) {
        super(context);
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
