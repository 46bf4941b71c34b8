/*
 * An image carousel on a ViewPager that fills this FrameLayout. setImages copies the data, and
 * start installs a new adapter at page 0 and begins auto play. The task, run on the main-thread
 * handler, moves one page ahead and posts itself again every delayTime ms while there are two or
 * more pages and auto play is on. Each page's view comes from the image loader, or is a plain
 * ImageView when there is no loader or it returns null.
 */
package library.common.banners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import library.common.banners.listener.OnBannerListener;
import library.common.banners.loader.ImageLoaderInterface;

/**
 * Image carousel: one page per data item, made and filled by the image loader; while auto play
 * runs it moves to the next page every delay time, wrapping round at the end.
 */
public class Banner extends FrameLayout {

    private final ViewPager viewPager;
    /**
     * Main looper, so the task changes the ViewPager on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> imageUrls = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    /**
     * In milliseconds; it is read each time the task posts itself, so a change applies from the
     * next post.
     */
    private int delayTime = 2000;
    private boolean isAutoPlay = true;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            int count = imageUrls.size();
            // With 0 or 1 page, or auto play off, the task returns without posting again, and
            // startAutoPlay must run to begin again.
            if (count > 1 && isAutoPlay) {
                // Wraps round: with 3 pages and page 2 showing, (2 + 1) % 3 = 0 goes back to the
                // first page.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /**
     * Only the task reads this flag, so turning it off lets the pending post fire once, do nothing
     * and end the chain.
     */
    public Banner isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        // Copies the items, so later changes to the caller's list do not show; null leaves no
        // pages.
        this.imageUrls.clear();
        if (imageUrls != null) {
            this.imageUrls.addAll(imageUrls);
        }
        return this;
    }

    /**
     * Shows the pages of the new data from the first one.
     */
    public void update(List<?> imageUrls) {
        setImages(imageUrls);
        start();
    }

    public Banner start() {
        // A new adapter on each call rebuilds the pages from the current data, which setImages
        // alone does not do.
        viewPager.setAdapter(new BannerPagerAdapter());
        viewPager.setCurrentItem(0, false);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        // Drops any pending post first, so calling start again never runs two chains that would
        // advance twice as fast.
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(task);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key object.
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            Object path = imageUrls.get(position);
            View view;
            if (imageLoader != null) {
                view = imageLoader.createImageView(getContext(), path);
                if (view == null) {
                    view = new ImageView(getContext());
                }
                imageLoader.displayImage(getContext(), path, view);
            } else {
                view = new ImageView(getContext());
            }
            // Each page keeps its own position, and the listener is read at tap time, so a
            // listener set later still gets taps.
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnBannerClick(position);
                }
            });
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The key object is the view, so removing it takes the page off the pager.
            container.removeView((View) object);
        }
    }
}
