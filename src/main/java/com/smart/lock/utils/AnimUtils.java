/*
 * Keeps one lazily created AnimUtils that holds a single blinking alpha animation. startTwinkle
 * attaches that shared animation to a view and starts it, and stopAnim removes whatever animation
 * the view has.
 */
package com.smart.lock.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AlphaAnimation;

public class AnimUtils {
    private Context mContext;
    private AlphaAnimation mTwinkle;
    private static AnimUtils instance;

    private AnimUtils(Context context) {
        this.mContext = context;
        initAnim();
    }


    private void initAnim() {
        // Fades from 10% to full opacity over 500 ms, then reverses, and repeats until the
        // animation is cleared.
        mTwinkle = new AlphaAnimation(0.1f, 1.0f);
        mTwinkle.setDuration(500);
        mTwinkle.setRepeatCount(Animation.INFINITE);
        mTwinkle.setRepeatMode(Animation.REVERSE);
    }

    public void startTwinkle(View view) {
        view.setAnimation(mTwinkle);
        mTwinkle.start();
    }

    public void stopAnim(View view) {
        view.clearAnimation();
    }

    /**
     * Only the context from the first call is stored; contexts passed in later calls are ignored.
     */
    public static AnimUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (AnimUtils.class) {
                if (instance == null) {
                    instance = new AnimUtils(context);
                }
            }
        }
        return instance;
    }
}
