/*
 * Image-load callback: one overload delivers the loaded resource, one signals readiness without
 * it, and failure passes an error drawable that may be null.
 */
package com.sytenia.smarthome.zl_bg_project.widgets.imagepreview.com.liuzq.imagepreview.loader;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public interface SimpleTarget<T> {
    void onResourceReady(T t);

    void onResourceReady();

    void onLoadFailed(@Nullable Drawable errorDrawable);
}
