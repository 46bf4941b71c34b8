/*
 * Sets up Fresco at startup and offers static entry points that turn a string, resource id, file
 * or Uri into an ImageLoadBuilder. initialize wires the pipeline: a client derived from the shared
 * HttpRequest client for network fetches, BitmapMemoryCacheSupplier for memory limits, a trimming
 * registry, and a small-image disk cache under the app cache directory. clearCaches and the trim
 * callback both reach the pipeline through Fresco.getImagePipeline(), which depends on initialize
 * having run first.
 */
package com.qualerix.mobile.lib.base.imageload;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.common.util.ByteConstants;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.qualerix.mobile.lib.base.http.HttpRequest;
import com.qualerix.mobile.lib.base.util.Logger;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * Description: 图片加载的入口 <br/>
 */
public class ImageLoad {

    /**
     * 清除所有缓存
     */
    public static void clearCaches() {
        // Drops both the memory and disk caches of the pipeline, so every image is fetched or
        // decoded again afterwards.
        Fresco.getImagePipeline()
                .clearCaches();
    }

    /**
     * 内存不足时，则主动清空内存中的缓存
     */
    private static MemoryTrimmableRegistry getMemoryTrimmableRegistry() {
        MemoryTrimmableRegistry memoryTrimmableRegistry = NoOpMemoryTrimmableRegistry.getInstance();
        memoryTrimmableRegistry.registerMemoryTrimmable(new MemoryTrimmable() {
            @Override
            public void trim(MemoryTrimType trimType) {
                final double suggestedTrimRatio = trimType.getSuggestedTrimRatio();
                Logger.w("SuggestedTrimRatio : " + suggestedTrimRatio);
                // Trim types are matched by their suggested ratios, so any other type with the
                // same ratio as one of these three also clears the memory caches; disk caches are
                // never touched here, and other ratios are only logged.
                if (MemoryTrimType.OnCloseToDalvikHeapLimit.getSuggestedTrimRatio() == suggestedTrimRatio ||
                        MemoryTrimType.OnSystemLowMemoryWhileAppInBackground.getSuggestedTrimRatio() ==
                                suggestedTrimRatio ||
                        MemoryTrimType.OnSystemLowMemoryWhileAppInForeground.getSuggestedTrimRatio() ==
                                suggestedTrimRatio) {
                    Logger.d("Start to clear the memory caches.");
                    Fresco.getImagePipeline()
                            .clearMemoryCaches();
                }
            }
        });
        return memoryTrimmableRegistry;
    }

    /**
     * 配置硬盘缓存
     */
    private static DiskCacheConfig getSmallDiskCacheConfig(Context context) {
        // Used for requests that choose CacheChoice.SMALL, such as those built by
        // ImageLoadBuilder.small(), keeping them apart from the default disk cache.
        return DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(context.getCacheDir())//缓存图片基路径
                .setBaseDirectoryName("app_base")//文件夹名
                .setMaxCacheSize(30 * ByteConstants.MB)//默认缓存的最大大小。
                .setMaxCacheSizeOnLowDiskSpace(15 * ByteConstants.MB)//缓存的最大大小,使用设备时低磁盘空间。
                .setMaxCacheSizeOnVeryLowDiskSpace(5 * ByteConstants.MB)//缓存的最大大小,当设备极低磁盘空间
                .build();
    }

    /**
     * 初始化
     */
    public static void initialize(Context context) {
        Logger.d("Start to init the ImageLoad.");

        //配置OkHttp
        OkHttpClient okHttpClient = HttpRequest.getInstance()
                .getClient()
                .newBuilder()
                .build();

        // Downsampling lets large images decode at reduced size, and ARGB_4444 stores two bytes
        // per pixel, half of ARGB_8888, trading colour depth for memory.
        ImagePipelineConfig config = OkHttpImagePipelineConfigFactory
                //指定Network层
                .newBuilder(context, okHttpClient)
                //开启图片向下采样
                .setDownsampleEnabled(true)
                //网络图片支持缩放和旋转，需要调用ResizeOptions属性设置大小
                .setResizeAndRotateEnabledForNetwork(true)
                //配置内存图片缓存
                .setBitmapMemoryCacheParamsSupplier(new BitmapMemoryCacheSupplier
                        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)))
                //配置内存不足时可清空图片缓存的监听
                .setMemoryTrimmableRegistry(getMemoryTrimmableRegistry())
                //配置硬盘缓存
                .setSmallImageDiskCacheConfig(getSmallDiskCacheConfig(context))
                //位图解码格式
                .setBitmapsConfig(Bitmap.Config.ARGB_4444)
                .build();
        // This has to run before any ImageLoadBuilder.into call, since into relies on
        // Fresco.newDraweeControllerBuilder.
        Fresco.initialize(context, config);
    }

    /**
     * 处理字符串类型的uri
     */
    public static ImageLoadBuilder load(String uri) {
        // A null or empty string becomes an empty Uri, so Uri.parse never receives null, which it
        // would reject with an exception.
        if (TextUtils.isEmpty(uri)) {
            uri = "";
        }
        return new ImageLoadBuilder(Uri.parse(uri));
    }

    /**
     * 处理资源id类型的uri
     */
    public static ImageLoadBuilder load(int resourceId) {
        // Wraps the resource id in a resource-scheme Uri so the pipeline can load it like any
        // other source.
        return new ImageLoadBuilder(UriUtil.getUriForResourceId(resourceId));
    }

    /**
     * 处理文件类型的uri
     */
    public static ImageLoadBuilder load(File file) {
        return new ImageLoadBuilder(UriUtil.getUriForFile(file));
    }

    /**
     * 处理uri类型的uri
     */
    public static ImageLoadBuilder load(Uri uri) {
        return new ImageLoadBuilder(uri);
    }
}
