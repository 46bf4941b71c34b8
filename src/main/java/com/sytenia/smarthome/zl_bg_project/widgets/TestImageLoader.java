/*
 * Adapts Glide to IZoomMediaLoader. Still images load as bitmaps and are passed to the caller's
 * SimpleTarget. GIFs go straight into the given ImageView. Clearing memory and stopping map to
 * Glide's own calls on the supplied Context or Fragment.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sytenia.smarthome.zl_bg_project.widgets.imagepreview.com.liuzq.imagepreview.loader.IZoomMediaLoader;
import com.sytenia.smarthome.zl_bg_project.widgets.imagepreview.com.liuzq.imagepreview.loader.SimpleTarget;

/**
 * The picture preview's image loader, on Glide.
 */
public class TestImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(@NonNull Fragment context, @NonNull String uri, @NonNull final SimpleTarget<Bitmap> target) {
        // Glide.with(fragment) ties the request to that fragment's lifecycle, so the request
        // pauses and clears along with it.
        Glide.with(context).asBitmap().load(uri).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                target.onResourceReady(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                target.onLoadFailed(errorDrawable);
            }

            // Left empty because the bitmap is handed to target and not held here, so there is
            // nothing to release.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void displayGifImage(@NonNull Fragment context, @NonNull String uri, @NonNull ImageView imageView, @Nullable SimpleTarget simpleTarget) {
        Glide.with(context).asGif().load(uri).into(imageView);
        // Notified as soon as the request is started, before the GIF has arrived. A null
        // simpleTarget gets no notice.
        if (simpleTarget != null) {
            simpleTarget.onResourceReady();
        }
    }

    @Override
    public void clearMemory(@NonNull Context c) {
        // Glide requires clearMemory to be called on the main thread.
        Glide.get(c).clearMemory();
    }

    @Override
    public void onStop(@NonNull Fragment fragment) {
        Glide.with(fragment).onStop();
    }
}
