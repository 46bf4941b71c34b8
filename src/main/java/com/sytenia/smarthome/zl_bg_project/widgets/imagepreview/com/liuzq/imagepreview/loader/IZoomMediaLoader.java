/*
 * Contract for the image engine behind the preview: load a bitmap into a callback target, load a
 * GIF into a view with an optional callback, free memory, and stop work tied to a fragment.
 */
package com.sytenia.smarthome.zl_bg_project.widgets.imagepreview.com.liuzq.imagepreview.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public interface IZoomMediaLoader {

    void displayImage(@NonNull Fragment context, @NonNull String uri, @NonNull SimpleTarget<Bitmap> target);

    void displayGifImage(@NonNull Fragment context, @NonNull String uri, @NonNull ImageView imageView, @Nullable SimpleTarget simpleTarget);

    void clearMemory(@NonNull Context c);

    void onStop(@NonNull Fragment fragment);
}
