/*
 * Renders a view into a white-backed ARGB bitmap and writes it as a PNG file named by the current
 * milliseconds. Progress is reported through OnSaveListEner. onStart and the drawing run on the
 * calling thread, while the file write and the other three callbacks run on a new thread. onFinish
 * follows either success or failure.
 */
package library.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Screenshots of a view (a ScrollView is drawn whole) and saving them as PNG in the app's
 * pictures folder.
 */
public class ScreenShortUtils {

    public interface OnSaveListEner {
        void onStart();

        void onSucceed(String filePath);

        void onFailure(String err);

        void onFinish();
    }

    public static Bitmap getBitmapByView(View view) {
        int height = 0;
        // A ScrollView's own height covers only its visible window, so the children's heights are
        // summed to draw the full scrolled content.
        if (view instanceof ScrollView) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                height += group.getChildAt(i).getHeight();
            }
        } else {
            height = view.getHeight();
        }
        // Each side is at least 1 because createBitmap rejects zero sizes, which a view that is
        // not yet laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the view's picture on a worker thread; the listener hears from that thread.
     */
    public static void savePhotoToSDCard(final View view, final OnSaveListEner listener) {
        listener.onStart();
        final Bitmap bitmap = getBitmapByView(view);
        new Thread(() -> {
            // Falls back to the internal files folder when external storage is unavailable.
            File dir = view.getContext().getExternalFilesDir("Pictures");
            if (dir == null) {
                dir = view.getContext().getFilesDir();
            }
            dir.mkdirs();
            File file = new File(dir, System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                listener.onSucceed(file.getAbsolutePath());
            } catch (Exception e) {
                listener.onFailure(String.valueOf(e.getMessage()));
            } finally {
                listener.onFinish();
            }
        }).start();
    }
}
