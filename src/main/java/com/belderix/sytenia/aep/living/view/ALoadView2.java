/*
 * A full-size overlay holding one centred ProgressBar, hidden until showLoading() is called.
 */
package com.belderix.sytenia.aep.living.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A loading spinner laid over a screen: showLoading() shows it, hide() hides it.
 */
public class ALoadView2 extends FrameLayout {

    public ALoadView2(Context context) {
        this(context, null);
    }

    public ALoadView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // It starts GONE, so adding it to a layout shows nothing until showLoading().
        setVisibility(View.GONE);
    }

    public void showLoading() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
