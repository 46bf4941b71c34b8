package com.qualerix.mobile.lib.base.imageload;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;

/**
 * The view ImageLoad shows images in: a Fresco DraweeView with a generic hierarchy.
 */
public class SimpleImageView extends DraweeView<GenericDraweeHierarchy> {

    public SimpleImageView(Context context) {
        super(context);
    }

    public SimpleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
