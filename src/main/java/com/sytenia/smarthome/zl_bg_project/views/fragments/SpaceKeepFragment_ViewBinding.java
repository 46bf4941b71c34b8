/*
 * Finds the fragment's five views in the given root and stores them in its fields. It also
 * attaches click listeners to the image and the confirm button, and both forward to the fragment's
 * onClick. Those two views are also kept here, so unbind can remove their listeners after the
 * fragment's fields have been cleared.
 */
package com.sytenia.smarthome.zl_bg_project.views.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;

public class SpaceKeepFragment_ViewBinding implements Unbinder {
    private SpaceKeepFragment target;

    /**
     * Kept only so unbind can detach this view's listener.
     */
    private View mSpaceImgView;
    private View mSureToChooseView;

    public SpaceKeepFragment_ViewBinding(final SpaceKeepFragment target, View source) {
        this.target = target;

        View view;
        // The view is looked up once and then both cast into the field and given a listener, so
        // the two share one instance.
        view = Utils.findRequiredView(source, R.id.mSpaceImg, "field 'mSpaceImg' and method 'onClick'");
        target.mSpaceImg = Utils.castView(view, R.id.mSpaceImg, "field 'mSpaceImg'", ImageView.class);
        mSpaceImgView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap on confirm does not
        // send the selection twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mSpaceMsg = Utils.findRequiredViewAsType(source, R.id.mSpaceMsg, "field 'mSpaceMsg'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.mSureToChoose, "field 'mSureToChoose' and method 'onClick'");
        target.mSureToChoose = Utils.castView(view, R.id.mSureToChoose, "field 'mSureToChoose'", Button.class);
        mSureToChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SpaceKeepFragment target = this.target;
        // Unbinding is allowed only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSpaceImg = null;
        target.mSpaceMsg = null;
        target.mPrice = null;
        target.mRecyclerView = null;
        target.mSureToChoose = null;

        // Detaching listeners stops later clicks from reaching a fragment whose views have been
        // cleared.
        mSpaceImgView.setOnClickListener(null);
        mSpaceImgView = null;
        mSureToChooseView.setOnClickListener(null);
        mSureToChooseView = null;
    }
}
