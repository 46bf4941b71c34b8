package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;

/**
 * Resolves the single RecyclerView of a ConvenienceActivity into its field and nulls it in unbind,
 * which works once before throwing IllegalStateException.
 */
public class ConvenienceActivity_ViewBinding implements Unbinder {
    private ConvenienceActivity target;

    public ConvenienceActivity_ViewBinding(ConvenienceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The lookup is required, so a layout without that id makes construction throw instead of
     * leaving mRecyclerView null for initView.
     */
    public ConvenienceActivity_ViewBinding(ConvenienceActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ConvenienceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
