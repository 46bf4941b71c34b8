package com.brarovel.multichannepackaging.qrCodeEncoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * Makes QR code images (ZXing): a bitmap of a text, or a JPEG file of it with a logo in the middle.
 */
public class QRCodeEncoder {
    private final Context context;

    public QRCodeEncoder(Context context) {
        this.context = context;
    }

    /** Square QR code of the content, black on white; null when the content can't be encoded. */
    public Bitmap createQrCode(String content, int widthPix) {
        return createQrCode(content, widthPix, widthPix);
    }

    /**
     * QR code of the content with the logo (if any) drawn in its middle at a fifth of its width,
     * saved as a JPEG at filePath; false when it can't be encoded or written.
     */
    public boolean createQRImage(String content, int widthPix, int heightPix, Bitmap logoBm, String filePath) {
        Bitmap bitmap = createQrCode(content, widthPix, heightPix);
        if (bitmap == null) {
            return false;
        }
        if (logoBm != null) {
            Canvas canvas = new Canvas(bitmap);
            int logoWidth = widthPix / 5;
            int logoHeight = logoBm.getWidth() == 0 ? logoWidth : logoWidth * logoBm.getHeight() / logoBm.getWidth();
            int left = (widthPix - logoWidth) / 2;
            int top = (heightPix - logoHeight) / 2;
            canvas.drawBitmap(logoBm, null, new Rect(left, top, left + logoWidth, top + logoHeight), null);
        }
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    private Bitmap createQrCode(String content, int widthPix, int heightPix) {
        if (content == null || content.isEmpty() || widthPix <= 0 || heightPix <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // High error correction, so a logo over the middle leaves the code readable
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[widthPix * heightPix];
        for (int y = 0; y < heightPix; y++) {
            for (int x = 0; x < widthPix; x++) {
                pixels[y * widthPix + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
        return bitmap;
    }
}
