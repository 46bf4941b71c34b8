package com.belderix.sytenia.aep.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;

/**
 * 二维码工具类
 */
public class QRCodeUtil {

    /**
     * 生成二维码Bitmap
     *
     * @param content 内容
     * @param widthPix 图片宽度
     * @param heightPix 图片高度（未使用，按宽度生成正方形）
     * @return 二维码Bitmap，失败时为null
     *
     * huawei HMS 依赖生成
     *
     */
    public static Bitmap generateBitmap(String content, int widthPix, int heightPix){
        // widthPix is used for both sides, e.g. 300 and 800 give a 300 x 300 bitmap.
        try {

            HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator()
                    .setBitmapMargin(1)
                    //Set the background color to white.
                    .setBitmapBackgroundColor(Color.WHITE)
                    //Set the color of the QR code to black
                    .setBitmapColor(Color.BLACK)
                    .create();
            // Only WriterException is caught. Any other exception from buildBitmap reaches the
            // caller.
            return ScanUtil.buildBitmap(content, HmsScan.QRCODE_SCAN_TYPE, widthPix,widthPix, options);
        } catch (WriterException e) {
            // The failure is logged and the caller receives the null below.
            Log.e("QRCodeUtil", "generateBitmap failed", e);
        }
        return null;
    }

    /**
     * 创建二维码，默认尺寸500
     *
     * @param content 内容
     * @return 二维码Bitmap，失败时为null
     */
    public static Bitmap createQRCode(String content) {
        return createQRCode(content, 500);
    }

    /**
     * 创建二维码
     *
     * @param content 内容
     * @param size 边长
     * @return 二维码Bitmap，失败时为null
     */
    public static Bitmap createQRCode(String content, int size) {

        // Builds the same options as generateBitmap, so change both copies together to keep the
        // output alike.
        try {

            HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator()
                    .setBitmapMargin(1)
                    //Set the background color to white.
                    .setBitmapBackgroundColor(Color.WHITE)
                    //Set the color of the QR code to black
                    .setBitmapColor(Color.BLACK)
                    .create();
            return ScanUtil.buildBitmap(content, HmsScan.QRCODE_SCAN_TYPE, size,size, options);
        } catch (WriterException e) {
            // The failure is logged and the caller receives the null return.
            Log.e("QRCodeUtil", "createQRCode failed", e);
        }
        return null;
    }

}
