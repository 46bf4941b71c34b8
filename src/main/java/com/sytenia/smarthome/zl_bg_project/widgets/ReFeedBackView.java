/*
 * Inflates the view_emptyfeedback layout into this LinearLayout and adds no behavior of its own.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.sytenia.smarthome.R;

public class ReFeedBackView extends LinearLayout {
    private Context mContext;
    public ReFeedBackView(Context context) {
        super(context);
        init(context, null);
    }

    public ReFeedBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ReFeedBackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * 初始化
     */
    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // All three constructors call init, so the layout is inflated whether the view is created
        // in code or from XML.
        LayoutInflater.from(mContext).inflate(R.layout.view_emptyfeedback, this, true);
    }

}
