/*
 * Centre-crops images to the target size, then rounds their corners by a radius fixed in pixels at
 * construction. The radius takes part in equals, hashCode and the disk cache key. Only instances
 * with the same pixel radius share Glide's cached results, while a different radius gives separate
 * cache entries.
 */
package library.common.util.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: the picture centre-cropped with rounded corners (4 dp unless given).
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final byte[] ID_BYTES = "library.common.util.glide.GlideRoundTransform".getBytes(StandardCharsets.UTF_8);
    private final int radius;

    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int dp) {
        // Converts dp to pixels and rounds, so the default 4 dp at density 2.75 gives 11 px.
        radius = Math.round(context.getResources().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping comes first, so the corners are rounded on the final visible rectangle rather
        // than on the source image.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return GlideRoundTransform.class.getName().hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(String.valueOf(radius).getBytes(StandardCharsets.UTF_8));
    }
}
