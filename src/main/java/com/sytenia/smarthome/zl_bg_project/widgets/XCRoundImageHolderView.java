/*
 * Supplies the banner library with rounded image views and fills each view from a BananData item.
 * A nonzero local resource id is shown directly; otherwise the item's image URL is loaded with
 * Glide, with the error picture as both placeholder and failure image. createImageView gives every
 * view the bottom-corner rounding preset and makes it clickable.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.data.BananData;
import com.belderix.sytenia.aep.living.page.utils.LogPlus;

import library.common.banners.loader.ImageLoaderInterface;

public class XCRoundImageHolderView implements ImageLoaderInterface<XCRoundRectImageView> {

    @Override
    public void displayImage(Context context, Object path, XCRoundRectImageView imageView) {

        // Any other path type, or a null view, is ignored and the view keeps whatever it showed
        // before.
        if(path instanceof BananData && imageView != null) {

            BananData bannerTemp = (BananData) path;

            // A resource id of 0 means no local image, so only then does the URL load run.
            if(bannerTemp.getImageResouer() != 0) {
                imageView.setImageResource(bannerTemp.getImageResouer());
            }else {
                LogPlus.i( " BananData : " + bannerTemp.toString());
                Glide.with(context)
                        .load(bannerTemp.getImageUrl())
                        .placeholder(R.mipmap.error_pic)
                        .error(R.mipmap.error_pic)
                        .dontAnimate()
                        .into(imageView);
            }
        }
    }

    @Override
    public XCRoundRectImageView createImageView(Context context, Object path) {
        //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行时间轮播
        XCRoundRectImageView imageView = new XCRoundRectImageView(context);
        // Rounds only the two bottom corners, each with radius 80.
        imageView.setRids(XCRoundRectImageView.RidsType.RIDSBOTTON_80F);
        imageView.setClickable(true);
        return imageView;
    }
}
