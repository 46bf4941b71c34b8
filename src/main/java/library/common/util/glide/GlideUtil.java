/*
 * Loads images into ImageViews through Glide and pulls still frames from video files as Bitmaps.
 * Each loader checks its arguments first and does nothing at all if they fail. It then builds one
 * Glide chain: source, disk cache strategy, error and placeholder drawables, usually centerCrop
 * and sometimes a circle or round transformation. into() ends the chain and starts the request.
 * The loaders share no state. The two thumbnail methods run on the calling thread and return the
 * Bitmap directly, or null.
 */
package library.common.util.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sytenia.smarthome.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import library.common.util.LogUtils;

/**
 * Glide图片加载的工具类
 */
public class GlideUtil {

    /**
     * 加载图片
     */
    public static void loadImg(Activity context, String imagePath, ImageView imageView) {
        // This overload also checks isFinishing and isDestroyed, because Glide refuses to start a
        // load for a destroyed Activity.
        if (!context.isFinishing() && !context.isDestroyed() && !TextUtils.isEmpty(imagePath) && imageView != null) {
            // DiskCacheStrategy.ALL caches both the source data and the transformed result, so a
            // second load of the same path and size can skip decoding.
            Glide.with(context).load(imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.error_pic)
                    .centerCrop()
                    .placeholder(R.mipmap.placeholder_pic)
                    .into(imageView);
        }
    }

    /**
     * 加载图片
     */
    public static void loadImg(Context context, String imagePath, ImageView imageView, int placeholder) {
        // Only the placeholder comes from the caller. The error drawable is still the fixed
        // error_pic.
        if (context != null && !TextUtils.isEmpty(imagePath) && imageView != null) {
            Glide.with(context).load(imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.error_pic)
                    .centerCrop()
                    .placeholder(placeholder)
                    .into(imageView);
        }
    }

    /**
     * 加载图片
     */
    public static void loadImg(Context context, String imagePath, ImageView imageView, int error, int placeholder) {
        // Both the error and placeholder resource ids come from the caller and are passed to Glide
        // unchecked.
        if (context != null && !TextUtils.isEmpty(imagePath) && imageView != null) {
            Glide.with(context).load(imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(error)
                    .centerCrop()
                    .placeholder(placeholder)
                    .into(imageView);
        }
    }


    /**
     * 加载图片
     */
    public static void loadBgImg(Context context, String imagePath, ImageView imageView) {
        // The same background drawable stands in while loading and after a failure.
        if (context != null && !TextUtils.isEmpty(imagePath) && imageView != null) {
            Glide.with(context).load(imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.error_bg_pic)
                    .centerCrop()
                    .placeholder(R.mipmap.error_bg_pic)
                    .into(imageView);
        }
    }

    /**
     * 加载图片
     * 默认图片
     */
    public static void loadImgDefault(Context context, String imagePath, ImageView imageView) {
        // dontAnimate drops Glide's default transition, so the image replaces default_img at once.
        if (context != null && !TextUtils.isEmpty(imagePath) && imageView != null) {
            Glide.with(context).load(imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.default_img)
                    .centerCrop()
                    .placeholder(R.mipmap.default_img)
                    .dontAnimate()//禁止默认动画
                    .into(imageView);
        }
    }

    /**
     * 加载图片
     */
    public static void loadImg(Context context, File file, ImageView imageView) {
        // Only null is checked. A File that does not exist still starts a request, which fails and
        // shows error_pic.
        if (context != null && file != null && imageView != null) {
            Glide.with(context).load(file)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.error_pic)
                    .centerCrop()
                    .placeholder(R.mipmap.placeholder_pic)
                    .into(imageView);
        }
    }


    /**
     * 加载图片
     *
     * @param imagePath 本地文件路径
     */
    public static void loadImage(Context context, String imagePath, ImageView imageView) {
        if (context != null && !TextUtils.isEmpty(imagePath) && imageView != null) {
            LogUtils.i(" imagePath : " + imagePath);
            Glide.with(context).load(Uri.fromFile(new File(imagePath)))
                    .placeholder(R.mipmap.icon_image_default)
                    .error(R.mipmap.icon_image_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }


    /**
     * 加载图片
     */
    public static void loadImgNoCenterCrop(Context context, String imagePath, ImageView imageView) {
        if (context != null && !TextUtils.isEmpty(imagePath) && imageView != null) {
            // There is no placeholder, so the view keeps its current content until the load ends.
            // placeholder_pic is used as the error image.
            Glide.with(context).load(imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.placeholder_pic)
                    .into(imageView);
        }
    }


    /**
     * 加载图片
     */
    public static void loadCircleImg(Context context, String imagePath, ImageView imageView) {
        if (context != null && !TextUtils.isEmpty(imagePath) && imageView != null) {
            // A new GlideCircleTransform is created on each call and added after centerCrop in the
            // same chain.
            Glide.with(context).load(imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.error_pic)
                    .centerCrop()
                    .placeholder(R.mipmap.placeholder_pic)
                    .transform(new GlideCircleTransform())                        //这一句告诉Glide开始对图片进行变换
                    .into(imageView);
        }
    }

    /**
     * 加载图片
     */
    public static void loadCircleImg(Context context, File file, ImageView imageView) {
        if (context != null && file != null && imageView != null) {
            Glide.with(context).load(file)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.error_pic)
                    .centerCrop()
                    .placeholder(R.mipmap.placeholder_pic)
                    .transform(new GlideCircleTransform())                        //这一句告诉Glide开始对图片进行变换
                    .into(imageView);
        }
    }

    /**
     * 加载图片
     */
    public static void loadRoundImg(Context context, String imagePath, ImageView imageView) {
        if (context != null && !TextUtils.isEmpty(imagePath) && imageView != null) {
            // GlideRoundTransform is built with the caller's context for each request.
            Glide.with(context).load(imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.error_pic)
                    .centerCrop()
                    .placeholder(R.mipmap.placeholder_pic)
                    .transform(new GlideRoundTransform(context))                        //这一句告诉Glide开始对图片进行变换
                    .into(imageView);
        }
    }


    /**
     * 获取视频缩略图
     * 不需要依赖第三方
     */
    public static Bitmap getImageThumbnail(String videoPath) {
        Bitmap bitmap = null;
        // A new retriever is made per call and released in the finally block, so no native
        // resources outlive the call.
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        Map<String, String> headers = new HashMap<String, String>();
        try {
            // The overload that takes headers is used with an empty map, so no request headers are
            // added.
            mediaMetadataRetriever.setDataSource(videoPath, headers);
            // Time 0 with OPTION_NEXT_SYNC gives the first sync frame at or after the start. It
            // may return null, which is passed on to the caller.
            bitmap = mediaMetadataRetriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_NEXT_SYNC);
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException is caught, for example from a bad path, and bitmap
            // stays null. Other runtime exceptions propagate, and the finally block still runs.
            e.printStackTrace();
        } finally {
            try {
                // release is declared to throw IOException here, so it gets its own catch and a
                // failure only prints.
                mediaMetadataRetriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }


    /**
     * 获取视频缩略图
     *
     * @param videoPath 视频路径
     * @param width     缩略图宽
     * @param height    缩略图高
     * @param kind      缩略图种类 MediaStore.Video.Thumbnails.MINI_KIND MediaStore.Video.Thumbnails.MICRO_KIND
     */
    public static Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
        Bitmap bitmap = null;
        //获取视频的缩略图
        //第一个参数：视频路径     第二个参数：缩略图的种类
        bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);  //获取视频帧
        //定义缩略图的宽高
        //bitmap：输出的图片      width  height：输出图片的宽高   options:额外的参数
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }
}
