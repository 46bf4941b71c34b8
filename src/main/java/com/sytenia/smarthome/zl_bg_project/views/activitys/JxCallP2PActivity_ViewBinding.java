/*
 * Connects JxCallP2PActivity's annotated fields and click handler to views under a root view, in
 * the shape ButterKnife's Unbinder expects. The constructor looks up each id, throws with the
 * quoted field description if a required view is missing or has the wrong type, and routes taps on
 * the local preview and the close button to onViewClicked. unbind clears the fields and listeners,
 * and a second call throws.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;

public class JxCallP2PActivity_ViewBinding implements Unbinder {
    private JxCallP2PActivity target;

    /**
     * The two clickable views are held here so unbind can remove their click listeners.
     */
    private View view7f0907a7;
    private View view7f090266;

    public JxCallP2PActivity_ViewBinding(JxCallP2PActivity target) {
        // Uses the window's decor view as the root that the ids are searched under.
        this(target, target.getWindow().getDecorView());
    }

    public JxCallP2PActivity_ViewBinding(final JxCallP2PActivity target, View source) {
        this.target = target;

        View view;
        target.mSurfaceViewNet = Utils.findRequiredViewAsType(source, R.id.mSurfaceViewNet, "field 'mSurfaceViewNet'", SurfaceView.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
        // The untyped view is kept as well as the cast one, because it also gets stored and
        // receives the listener; fields without a click handler use findRequiredViewAsType
        // instead.
        view = Utils.findRequiredView(source, R.id.mSurfaceViewLocal, "field 'mSurfaceViewLoca' and method 'onViewClicked'");
        target.mSurfaceViewLoca = Utils.castView(view, R.id.mSurfaceViewLocal, "field 'mSurfaceViewLoca'", SurfaceView.class);
        view7f0907a7 = view;
        // The debouncing listener filters rapid repeat taps, so a quick double tap gives one
        // onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.surfaceTimes = Utils.findRequiredViewAsType(source, R.id.surfaceTimes, "field 'surfaceTimes'", Chronometer.class);
        view = Utils.findRequiredView(source, R.id.closeCall, "field 'closeCall' and method 'onViewClicked'");
        target.closeCall = Utils.castView(view, R.id.closeCall, "field 'closeCall'", ImageButton.class);
        view7f090266 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        JxCallP2PActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSurfaceViewNet = null;
        target.mRelativeLayout = null;
        target.mSurfaceViewLoca = null;
        target.surfaceTimes = null;
        target.closeCall = null;

        // The listeners are removed because the anonymous classes capture target and would keep
        // the activity reachable from these views.
        view7f0907a7.setOnClickListener(null);
        view7f0907a7 = null;
        view7f090266.setOnClickListener(null);
        view7f090266 = null;
    }
}
