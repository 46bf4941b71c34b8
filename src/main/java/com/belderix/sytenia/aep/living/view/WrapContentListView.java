/*
 * A ListView that measures tall enough to show every row instead of scrolling inside its own
 * bounds.
 */
package com.belderix.sytenia.aep.living.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class WrapContentListView extends ListView {
    public WrapContentListView(Context context) {
        super(context);
    }

    public WrapContentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A MeasureSpec keeps its mode in the top two bits, so shifting Integer.MAX_VALUE right by two
     * gives the largest size that fits; with AT_MOST the list may use all of it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let the list grow to show all items, e.g. when nested in a ScrollView
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
