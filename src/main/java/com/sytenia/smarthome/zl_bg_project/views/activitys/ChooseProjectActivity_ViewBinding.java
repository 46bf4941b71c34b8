package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;

/**
 * Resolves the views a ChooseProjectActivity needs from a root view into its fields and sets them
 * back to null in unbind. No listeners are attached, so binding is only lookup. unbind works once,
 * since a second call sees a null target and throws IllegalStateException.
 */
public class ChooseProjectActivity_ViewBinding implements Unbinder {
    private ChooseProjectActivity target;

    /**
     * Falls back to the window's decor view as root, which contains the whole content layout of
     * the activity.
     */
    public ChooseProjectActivity_ViewBinding(ChooseProjectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of another class throws, so the activity's
     * fields are all non-null once this constructor returns.
     */
    public ChooseProjectActivity_ViewBinding(ChooseProjectActivity target, View source) {
        this.target = target;

        target.mHorizontalRecyclerView = Utils.findRequiredViewAsType(source, R.id.mHorizontalRecyclerView, "field 'mHorizontalRecyclerView'", RecyclerView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSpinnerTextView = Utils.findRequiredViewAsType(source, R.id.mSpinnerTextView, "field 'mSpinnerTextView'", TextView.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.mContentView, "field 'mContentView'", RelativeLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ChooseProjectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeated unbind fail at the check above.
        this.target = null;

        target.mHorizontalRecyclerView = null;
        target.mRecyclerView = null;
        target.mSpinnerTextView = null;
        target.mContentView = null;
        target.mProgressBar = null;
    }
}
