/*
 * Placeholder view that inflates a fixed layout into itself and holds no data or listeners.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.sytenia.smarthome.R;

public class EmptyCommendView extends LinearLayout {
    private Context mContext;

    public EmptyCommendView(Context context) {
        super(context);
        init(context, null);
    }

    public EmptyCommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EmptyCommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * All three constructors share this setup. attrs is ignored, and the inflated layout is
     * attached to this view as its child.
     */
    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_emptycommend, this, true);
    }
}
