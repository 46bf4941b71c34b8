package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;

/**
 * Loads the picker's images; the app hands one in (ImagePicker.setImageLoader).
 */
public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache(ImagePickerActivity activity);
}
