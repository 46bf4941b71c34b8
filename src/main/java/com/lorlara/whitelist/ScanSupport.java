/*
 * Abstract API of the QR scanning SDK; getInstance lazily creates and always returns a
 * DefaultScanSupport. Callers must call init before the other methods, which otherwise only log an
 * error in the default implementation.
 */
package com.lorlara.whitelist;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;

import com.lorlara.whitelist.contact.ScanResultListener;

/**
 * 二维码扫描sdk
 */
public abstract class ScanSupport {

    private static ScanSupport mInstance;

    /**
     * 单例
     */
    public static synchronized ScanSupport getInstance() {
        // Synchronized so concurrent first calls cannot create two instances.
        if (mInstance == null) {
            mInstance = new DefaultScanSupport();
        }
        return mInstance;
    }

    /**
     * 初始化
     */
    public abstract void init(Application application);

    /**
     * 打开默认扫码activity
     */
    public abstract void openDefaultActivity(Activity activity);

    /**
     * 二维码图片解析
     */
    public abstract void photoAnalyze(Activity activity, Bitmap bitmap);

    /**
     * 增加扫码结果监听器
     */
    public abstract void addScanResultListener(ScanResultListener listener);

    /**
     * 删除扫码结果监听器
     */
    public abstract void removeScanResultListener(ScanResultListener listener);

}
