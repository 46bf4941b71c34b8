/*
 * Collects display options for one image through chained calls and applies them to a
 * SimpleImageView in into. Drawing options such as scale type, rounding, placeholder and fade go
 * into a lazily created GenericDraweeHierarchyBuilder. Request options such as resize, small
 * cache, blur and animation are kept as fields or as a prebuilt ImageRequest. into merges these,
 * builds a Fresco controller that reuses the view's old one, and stores the final request back in
 * mRequest. resizeOptions and small each rebuild mRequest from the Uri alone, so whichever is
 * called last wins and drops the other's setting.
 */
package com.qualerix.mobile.lib.base.imageload;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.qualerix.mobile.lib.BaseLibrary;
import com.qualerix.mobile.lib.base.util.Logger;
import com.qualerix.mobile.lib.base.util.SizeUtils;

/**
 * Description: 图片加载配置类<br/>
 */
public class ImageLoadBuilder {

    /**
     * 图片的加载路径
     */
    private Uri mUri;
    /**
     * 图片配置
     */
    private GenericDraweeHierarchyBuilder mHierarchyBuilder;
    /**
     * 图片请求
     */
    private ImageRequest mRequest;

    /**
     * 自我设置宽高
     */
    private boolean isResizeSelf = false;
    /**
     * 自动播放动画
     */
    private boolean isAutoPlayAnimations = false;

    /**
     * 模糊的程度, 即模糊半径
     */
    private int blurRadius;
    /**
     * 无效值
     */
    private static final int SIZE_INVALID = 0;

    /**
     * The Uri may be empty, as when ImageLoad.load gets a blank string; nothing is validated here.
     */
    public ImageLoadBuilder(Uri uri) {
        mUri = uri;
    }

    /**
     * 图片配置为空时则创建
     */
    private void checkHierarchyBuilder() {
        // The builder is created on first use, so a chain with no drawing options leaves the
        // view's existing hierarchy untouched in into.
        if (mHierarchyBuilder == null) {
            Logger.d("The Hierarchy is empty, so new it.");
            // Resources come from the context held by BaseLibrary, not from the target view, so
            // BaseLibrary must already hold a context.
            mHierarchyBuilder = new GenericDraweeHierarchyBuilder(BaseLibrary.getInstance()
                    .getContext()
                    .getResources());
        }
    }

    /**
     * 自动播放动画。
     */
    public ImageLoadBuilder autoPlayAnimations() {
        Logger.d("Start to play animations.");
        // This flag is only read in into, where it is passed to the controller builder so animated
        // images start once loaded.
        isAutoPlayAnimations = true;
        return this;
    }

    /**
     * 将图片居中。该图片不会被缩放。
     */
    public ImageLoadBuilder center() {
        Logger.d("Set the scaleType: center");
        checkHierarchyBuilder();
        // Each scale-type method sets the same type for both the placeholder and the actual image,
        // and a later scale call, including scaleType, overrides an earlier one.
        mHierarchyBuilder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER);
        mHierarchyBuilder.setActualImageScaleType(ScalingUtils.ScaleType.CENTER);
        return this;
    }

    /**
     * 通过裁剪保持图像的高宽比，使图像填充整个父视图。
     */
    public ImageLoadBuilder centerCrop() {
        Logger.d("Set the scaleType: centerCrop");
        checkHierarchyBuilder();
        mHierarchyBuilder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        mHierarchyBuilder.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        return this;
    }

    /**
     * 缩放图片使其完整显示在父视图内并居中。
     */
    public ImageLoadBuilder centerInside() {
        Logger.d("Set the scaleType: centerInside");
        checkHierarchyBuilder();
        mHierarchyBuilder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
        mHierarchyBuilder.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
        return this;
    }

    /**
     * 将图片显示成一个圆。
     */
    public ImageLoadBuilder circle() {
        Logger.d("The image is Circle");
        checkHierarchyBuilder();
        // Rounding params are replaced, not merged: circle, notCircle and both radius methods each
        // overwrite whatever rounding was set before.
        mHierarchyBuilder.setRoundingParams(new RoundingParams().setRoundAsCircle(true));
        return this;
    }

    /**
     * 设置图片显示的淡入时间
     */
    public ImageLoadBuilder fadeDuration(int durationMs) {
        Logger.d("Set the image fade duration: " + durationMs);
        checkHierarchyBuilder();
        // The value is the length in milliseconds of the fade from the placeholder to the loaded
        // image.
        mHierarchyBuilder.setFadeDuration(durationMs);
        return this;
    }

    /**
     * 将图像缩放到均匀比例(最小)。
     */
    public ImageLoadBuilder fitCenter() {
        Logger.d("Set the scaleType: fitCenter");
        checkHierarchyBuilder();
        mHierarchyBuilder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        mHierarchyBuilder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        return this;
    }

    /**
     * 缩放图像使之至少合适，不改变图像的高宽比(如果需要，缩小图像)将图像的底边缘到父级底边缘。
     */
    public ImageLoadBuilder fitEnd() {
        Logger.d("Set the scaleType: fitEnd");
        checkHierarchyBuilder();
        mHierarchyBuilder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_END);
        mHierarchyBuilder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_END);
        return this;
    }

    /**
     * 缩放图像使至少合适 ，不改变图像的纵横比(如果需要，缩小图像)使图像的顶部边缘到父顶边缘。
     */
    public ImageLoadBuilder fitStart() {
        Logger.d("Set the scaleType: fitStart");
        checkHierarchyBuilder();
        mHierarchyBuilder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_START);
        mHierarchyBuilder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_START);
        return this;
    }

    /**
     * 缩放图像使高度和宽度适合父图像。这可能会改变图像的长宽比。
     */
    public ImageLoadBuilder fixXY() {
        Logger.d("Set the scaleType: fixXY");
        checkHierarchyBuilder();
        mHierarchyBuilder.setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        mHierarchyBuilder.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        return this;
    }

    /**
     * 通过设置图片的模糊半径来设置视图的模糊程度
     *
     * @param radius 视图模糊半径
     */
    public ImageLoadBuilder fuzzy(int radius) {
        // The radius is only stored here; into adds a box-blur postprocessor when it is above
        // zero, so zero or a negative value means no blur.
        blurRadius = radius;
        return this;
    }

    /**
     * 将图片显示到指定View中。
     *
     * @param view 显示图片的view
     */
    public void into(SimpleImageView view) {
        // The view must be non-null, since toString, the layout params and the controller are all
        // read from it.
        Logger.d("Set the config the imageView: " + view.toString());
        if (mHierarchyBuilder != null) {
            Logger.d("This config is have a hierarchy, so set it.");
            // A fresh hierarchy is built on every call and replaces whatever hierarchy the view
            // had.
            view.setHierarchy(mHierarchyBuilder.build());
        }

        // Starts from the request prepared by resizeOptions or small when there is one, otherwise
        // from the Uri, so their settings survive alongside the resize and blur added below.
        final ImageRequestBuilder builder = (mRequest != null
                ? ImageRequestBuilder.fromRequest(mRequest)
                : ImageRequestBuilder.newBuilderWithSource(mUri))
                .setLocalThumbnailPreviewsEnabled(true);

        //是否自我设置视图宽高
        if (isResizeSelf) {
            // MATCH_PARENT (-1) and WRAP_CONTENT (-2) fail the positive check and fall back to the
            // measured size; for example, width -1 with height 200 makes both values come from
            // measurement.
            int width = view.getLayoutParams().width;
            int height = view.getLayoutParams().height;
            Logger.d("Resize the image form view layoutParams, width: " + width + " ;height: " + height);

            if (width <= SIZE_INVALID || height <= SIZE_INVALID) {
                width = view.getMeasuredWidth();
                height = view.getMeasuredHeight();
                Logger.d("Resize the image form view measured, width: " + width + " ;height: " + height);
            }
            // If the view is not measured yet, the sizes are zero and no resize is set, so the
            // image decodes at its own size.
            if (width > SIZE_INVALID && height > SIZE_INVALID) {
                builder.setResizeOptions(new ResizeOptions(width, height));
            }
        }

        //设置模糊效果进行后处理
        if (blurRadius > 0) {
            builder.setPostprocessor(new IterativeBoxBlurPostProcessor(blurRadius));
        }

        // The built request is kept, so calling into again on this builder starts from it and
        // carries over the resize and blur already applied.
        mRequest = builder.build();

        if (mRequest != null) {
            Logger.d("This config is have a image request, so set it.");
            PipelineDraweeControllerBuilder draweeControllerBuilder = Fresco.newDraweeControllerBuilder();
            // Passing the old controller lets Fresco reuse it instead of allocating a new one on
            // each bind.
            draweeControllerBuilder.setOldController(view.getController());

            draweeControllerBuilder
                    .setImageRequest(mRequest)
                    .setAutoPlayAnimations(isAutoPlayAnimations);
            view.setController((PipelineDraweeController) draweeControllerBuilder.build());
        } else {
            if (mUri != null) {
                view.setImageURI(mUri);
            }
        }
    }

    /**
     * 不将图片显示成一个圆。
     */
    public ImageLoadBuilder notCircle() {
        Logger.d("The image is not circle");
        checkHierarchyBuilder();
        // Explicit non-circle params also clear any corner radii set before.
        mHierarchyBuilder.setRoundingParams(new RoundingParams().setRoundAsCircle(false));
        return this;
    }

    /**
     * 图片加载成功之前，默认显示的图片。
     *
     * @param drawable 图片的驱动对象
     */
    public ImageLoadBuilder placeholder(Drawable drawable) {
        Logger.d("Set the PlaceholderImage by Drawable.");
        checkHierarchyBuilder();
        mHierarchyBuilder.setPlaceholderImage(drawable);
        return this;
    }

    /**
     * 设置默认加载图片
     *
     * @param resId 图片的资源id
     */
    public ImageLoadBuilder placeholder(int resId) {
        Logger.d("Set the PlaceholderImage by resourceId: " + resId);
        checkHierarchyBuilder();
        mHierarchyBuilder.setPlaceholderImage(resId);
        return this;
    }

    /**
     * 设置view圆角大小
     *
     * @param radius 圆角大小
     */
    public ImageLoadBuilder radius(float radius) {
        Logger.d("The image is radius: " + radius);
        checkHierarchyBuilder();
        // The radius goes through SizeUtils.dp2px before Fresco receives it.
        mHierarchyBuilder.setRoundingParams(RoundingParams.fromCornersRadius(SizeUtils.dp2px(radius)));
        return this;
    }

    /**
     * 根据设置圆角大小
     */
    public ImageLoadBuilder radius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        Logger.d("The image is topLeft: " + topLeft + " ;topRight: " + topRight + " ;bottomRight: " + bottomRight
                + " ;bottomLeft: " + bottomLeft);
        checkHierarchyBuilder();
        // Fresco takes the corners clockwise, so bottomRight is passed before bottomLeft, unlike
        // the parameter order of this method.
        mHierarchyBuilder.setRoundingParams(RoundingParams.fromCornersRadii(SizeUtils.dp2px(topLeft), SizeUtils
                .dp2px(topRight), SizeUtils.dp2px(bottomRight), SizeUtils.dp2px(bottomLeft)));
        return this;
    }

    /**
     * 根据视图的宽高，设置图片的宽高
     */
    public ImageLoadBuilder resize() {
        Logger.d("Set resize form self size.");
        // This is deferred: the size is read from the view only inside into, trying the layout
        // params first and the measured size second.
        isResizeSelf = true;
        return this;
    }

    /**
     * 通过指定宽高来设置图片宽高
     *
     * @param width  图片宽度
     * @param height 图片高度
     */
    public ImageLoadBuilder resizeOptions(int width, int height) {
        Logger.d("Set resize form resize options, width: " + width + " ;height: " + height);
        // The width and height are used as given, with no check for zero or negative values.
        mRequest = ImageRequestBuilder
                .newBuilderWithSource(mUri)
                .setResizeOptions(new ResizeOptions(width, height))
                .setLocalThumbnailPreviewsEnabled(true)
                .build();
        return this;
    }

    /**
     * 根据option字符串， 将图片缩放至指定类型
     *
     * @param option 图片类型
     */
    public ImageLoadBuilder scaleType(String option) {
        Logger.d("Set the scaleType: " + option);
        checkHierarchyBuilder();

        ScalingUtils.ScaleType type;
        // A null option makes this string switch throw NullPointerException, and any unrecognised
        // string falls back to CENTER_CROP.
        switch (option) {
            case "center":
                type = ScalingUtils.ScaleType.CENTER;
                break;
            case "centerCrop":
                type = ScalingUtils.ScaleType.CENTER_CROP;
                break;
            case "centerInside":
                type = ScalingUtils.ScaleType.CENTER_INSIDE;
                break;
            case "fitCenter":
                type = ScalingUtils.ScaleType.FIT_CENTER;
                break;
            case "fitEnd":
                type = ScalingUtils.ScaleType.FIT_END;
                break;
            case "fitStart":
                type = ScalingUtils.ScaleType.FIT_START;
                break;
            case "fitXY":
                type = ScalingUtils.ScaleType.FIT_XY;
                break;
            default:
                type = ScalingUtils.ScaleType.CENTER_CROP;
                break;
        }
        mHierarchyBuilder.setPlaceholderImageScaleType(type);
        mHierarchyBuilder.setActualImageScaleType(type);
        return this;
    }

    /**
     * 将该图片作为小的缓存
     */
    public ImageLoadBuilder small() {
        Logger.d("Set the image small.");
        // Routes the image to the small-image disk cache set up by ImageLoad.initialize instead of
        // the default disk cache.
        mRequest = ImageRequestBuilder
                .newBuilderWithSource(mUri)
                .setCacheChoice(ImageRequest.CacheChoice.SMALL)
                .setLocalThumbnailPreviewsEnabled(true)
                .build();
        return this;
    }
}
