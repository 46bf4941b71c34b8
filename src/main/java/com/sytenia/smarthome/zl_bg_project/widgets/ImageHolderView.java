/*
 * Image loader for a banner carousel. The banner asks createImageView for a bare ImageView, then
 * calls displayImage with each item, which loads the item's image URL through Glide.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.BananData;

import library.common.banners.loader.ImageLoaderInterface;

/**
 * 描述 :     轮播图的图片加载，带占位图和错误图
 */
public class ImageHolderView implements ImageLoaderInterface<ImageView> {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Only BananData items are loaded; any other path object, a plain URL string included,
        // leaves the view untouched.
        if (path instanceof BananData) {
            BananData banData = (BananData) path;
            Glide.with(context).load(banData.getImageUrl())
                    .placeholder(R.mipmap.error_pic)//占位图
                    .error(R.mipmap.error_pic)//错误提示图
                    .dontAnimate()//不使用过渡动画
                    .into(imageView);
        }
    }

    @Override
    public ImageView createImageView(Context context, Object data) {
        return new ImageView(context);
    }
}
