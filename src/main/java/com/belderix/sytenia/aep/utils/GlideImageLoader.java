/*
 * Loads local image files into ImageViews through Glide for the image selector's ImageLoader
 * contract. Both display paths turn the given path into a file Uri and cache on disk with
 * DiskCacheStrategy.ALL. They differ in the drawables shown while loading and on failure.
 */
package com.belderix.sytenia.aep.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sytenia.smarthome.R;

import java.io.File;

import library.multiple_pictures_selector.loader.ImageLoader;

/**
 * Description: 自定义图片加载处理类
 */

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {

        // Loading is tied to the activity's lifecycle. The path must be a local file path because
        // it is wrapped in a file Uri. The same default image serves as both placeholder and error
        // image.
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .error(R.drawable.ic_default_image)
                .placeholder(R.drawable.ic_default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {

        // The preview sets no placeholder, so the view keeps its previous content until the load
        // finishes. Only a failure swaps in error_bg_pic.
        Glide.with(activity)                             //配置上下文
                .load(Uri.fromFile(new File(path)))      //设置图片路径
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.error_bg_pic)               //设置错误图片
                .into(imageView);

    }

    @Override
    public void clearMemoryCache() {

    }

}
