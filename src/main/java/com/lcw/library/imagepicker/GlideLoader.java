/*
 * Implements the picker's ImageLoader contract with Glide. Thumbnails and previews each load a
 * path into the given view through a request built from that view's context. The picker activity
 * can also drop Glide's in-memory cache.
 */
package com.lcw.library.imagepicker;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sytenia.smarthome.R;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.utils.ImageLoader;

public class GlideLoader implements ImageLoader{

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext())
                .load(imagePath)
                .centerCrop()
                .placeholder(R.mipmap.icon_image_default)
                .error(R.mipmap.icon_image_error)
                .into(imageView);
    }

    @Override
    public void loadPreImage(ImageView imageView, String imagePath) {
        // Preview images bypass the memory cache and keep their own scaling instead of being
        // center-cropped. They show no placeholder while loading.
        Glide.with(imageView.getContext())
                .load(imagePath)
                .skipMemoryCache(true)
                .error(R.mipmap.icon_image_error)
                .into(imageView);
    }


    @Override
    public void clearMemoryCache(ImagePickerActivity activity) {
        Glide.get(activity).clearMemory();
    }
}
