/*
 * Encodes a string as a square QR bitmap with ZXing, paints a logo resource over its centre and
 * sets the result on the given ImageView. The steps run in order: pick the size, encode to a
 * BitMatrix, copy it to pixels, make a mutable bitmap, draw the logo.
 */
package com.belderix.sytenia.aep.living.utils.QrCodeEncoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws a QR code (ZXing) into an ImageView, with a logo image in its middle.
 */
public class QRCodeEncoder {
    private static final int DEFAULT_SIZE = 500;
    private final Context mContext;

    public QRCodeEncoder(Context context) {
        mContext = context;
    }

    public void createQrCode2ImageView(String content, ImageView imageView, int logoRes) {
        // Before layout the view's width is 0, so a 500-pixel square is used instead; the height
        // is never read and the code is always square.
        int size = imageView.getWidth() > 0 ? imageView.getWidth() : DEFAULT_SIZE;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Level H is the strongest correction level, which lets the code still scan with its
        // centre hidden by the logo; MARGIN 1 leaves a one-module quiet zone.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // A bitmap built from a pixel array is immutable and a Canvas needs a mutable one,
            // hence the copy.
            Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
                    .copy(Bitmap.Config.ARGB_8888, true);
            Bitmap logo = BitmapFactory.decodeResource(mContext.getResources(), logoRes);
            if (logo != null) {
                // The logo is scaled into a centred square a fifth of the side: for size 500,
                // logoSize is 100 and left is 200, so it covers 200..300 on both axes.
                int logoSize = size / 5;
                int left = (size - logoSize) / 2;
                new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
            }
            imageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
