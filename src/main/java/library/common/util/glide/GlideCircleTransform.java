/*
 * Circle-crops images through Glide's TransformationUtils. Glide compares transformations by
 * equals and hashCode for its memory cache and by updateDiskCacheKey for its disk cache. All
 * instances here are equal and feed the same class-name bytes, so any instance reuses results
 * cached by another.
 */
package library.common.util.glide;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: the picture cut to a circle.
 */
public class GlideCircleTransform extends BitmapTransformation {

    /**
     * These fixed bytes keep this transformation's disk cache key apart from those of other
     * transformations.
     */
    private static final byte[] ID_BYTES = "library.common.util.glide.GlideCircleTransform".getBytes(StandardCharsets.UTF_8);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return GlideCircleTransform.class.getName().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
