package library.multiple_pictures_selector.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows a picture under a centred crop frame (rectangle or circle); the picture covers the frame
 * and can be dragged under it. The part inside the frame is cut out by getCropBitmap.
 */
public class CropImageView extends AppCompatImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    private Style mStyle = Style.RECTANGLE;
    private int mFocusWidth = 250;
    private int mFocusHeight = 250;
    private final RectF mFocusRect = new RectF();
    private final Matrix mMatrix = new Matrix();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mClearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLastX;
    private float mLastY;
    private boolean mMatrixReady;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mClearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setFocusStyle(Style style) {
        mStyle = style;
        invalidate();
    }

    public Style getFocusStyle() {
        return mStyle;
    }

    public void setFocusWidth(int width) {
        mFocusWidth = width;
        mMatrixReady = false;
        requestLayout();
    }

    public void setFocusHeight(int height) {
        mFocusHeight = height;
        mMatrixReady = false;
        requestLayout();
    }

    public RectF getFocusRect() {
        return mFocusRect;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        mMatrixReady = false;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth();
        int h = getHeight();
        float fw = Math.min(mFocusWidth, w);
        float fh = Math.min(mFocusHeight, h);
        mFocusRect.set((w - fw) / 2f, (h - fh) / 2f, (w + fw) / 2f, (h + fh) / 2f);
        Drawable d = getDrawable();
        if (!mMatrixReady && d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && w > 0) {
            float scale = Math.max(fw / d.getIntrinsicWidth(), fh / d.getIntrinsicHeight());
            mMatrix.setScale(scale, scale);
            mMatrix.postTranslate((w - d.getIntrinsicWidth() * scale) / 2f, (h - d.getIntrinsicHeight() * scale) / 2f);
            setImageMatrix(mMatrix);
            mMatrixReady = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                keepFocusCovered();
                setImageMatrix(mMatrix);
                mLastX = event.getX();
                mLastY = event.getY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Moves the picture back so the frame stays inside it.
     */
    private void keepFocusCovered() {
        Drawable d = getDrawable();
        if (d == null) return;
        RectF img = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(img);
        float dx = 0;
        float dy = 0;
        if (img.left > mFocusRect.left) dx = mFocusRect.left - img.left;
        if (img.right < mFocusRect.right) dx = mFocusRect.right - img.right;
        if (img.top > mFocusRect.top) dy = mFocusRect.top - img.top;
        if (img.bottom < mFocusRect.bottom) dy = mFocusRect.bottom - img.bottom;
        mMatrix.postTranslate(dx, dy);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(0xAA000000);
        if (mStyle == Style.CIRCLE) {
            float radius = Math.min(mFocusRect.width(), mFocusRect.height()) / 2f;
            canvas.drawCircle(mFocusRect.centerX(), mFocusRect.centerY(), radius, mClearPaint);
            canvas.restoreToCount(save);
            canvas.drawCircle(mFocusRect.centerX(), mFocusRect.centerY(), radius, mBorderPaint);
        } else {
            canvas.drawRect(mFocusRect, mClearPaint);
            canvas.restoreToCount(save);
            canvas.drawRect(mFocusRect, mBorderPaint);
        }
    }

    /**
     * The part of the picture inside the frame, scaled to expectWidth x expectHeight. A circle frame
     * leaves the corners transparent unless isSaveRectangle.
     */
    public Bitmap getCropBitmap(int expectWidth, int expectHeight, boolean isSaveRectangle) {
        Drawable d = getDrawable();
        if (!(d instanceof BitmapDrawable) || expectWidth <= 0 || expectHeight <= 0) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) d).getBitmap();
        Matrix inverse = new Matrix();
        mMatrix.invert(inverse);
        RectF src = new RectF(mFocusRect);
        inverse.mapRect(src);
        Bitmap out = Bitmap.createBitmap(expectWidth, expectHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Matrix draw = new Matrix();
        draw.setRectToRect(src, new RectF(0, 0, expectWidth, expectHeight), Matrix.ScaleToFit.FILL);
        if (mStyle == Style.CIRCLE && !isSaveRectangle) {
            Path path = new Path();
            path.addOval(new RectF(0, 0, expectWidth, expectHeight), Path.Direction.CW);
            canvas.clipPath(path);
        }
        canvas.drawBitmap(source, draw, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    /**
     * Saves getCropBitmap as a file in folder (PNG for a transparent circle, else JPEG); null when
     * nothing could be cut or written.
     */
    public File saveBitmapToFile(File folder, int expectWidth, int expectHeight, boolean isSaveRectangle) {
        Bitmap bitmap = getCropBitmap(expectWidth, expectHeight, isSaveRectangle);
        if (bitmap == null) {
            return null;
        }
        boolean png = mStyle == Style.CIRCLE && !isSaveRectangle;
        folder.mkdirs();
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date()) + (png ? ".png" : ".jpg");
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
