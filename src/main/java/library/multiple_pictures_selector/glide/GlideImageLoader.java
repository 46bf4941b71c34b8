package library.multiple_pictures_selector.glide;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sytenia.smarthome.R;

import java.io.File;

import library.multiple_pictures_selector.loader.ImageLoader;

/**
 * The picker's default ImageLoader: pictures are loaded with Glide.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .placeholder(R.mipmap.placeholder_pic)
                .error(R.mipmap.error_pic)
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .error(R.mipmap.error_bg_pic)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }
}
