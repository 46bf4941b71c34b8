/*
 * WebView that passes every scroll change to one listener set with
 * setOnCustomScroolChangeListener.
 */
package com.belderix.sytenia.aep.living.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports its scrolling (to find out when the page end is reached).
 */
public class MyWebView extends WebView {

    private ScrollInterface mScrollInterface;

    public interface ScrollInterface {
        /**
         * l and t are the new horizontal and vertical scroll offsets; oldl and oldt are the
         * previous ones.
         */
        void onSChanged(int l, int t, int oldl, int oldt);
    }

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCustomScroolChangeListener(ScrollInterface scrollInterface) {
        mScrollInterface = scrollInterface;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener is called only after the WebView has handled the scroll itself; passing
        // null to the setter stops the calls.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollInterface != null) {
            mScrollInterface.onSChanged(l, t, oldl, oldt);
        }
    }
}
