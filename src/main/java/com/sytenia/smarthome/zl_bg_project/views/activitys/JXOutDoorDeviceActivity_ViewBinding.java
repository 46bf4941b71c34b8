/*
 * Connects JXOutDoorDeviceActivity's layout views to its fields and sends clicks on its two
 * buttons to onViewClicked. The constructor finds each view under a root view, which defaults to
 * the window's decor view. unbind reverses all of it and may run only once.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;

public class JXOutDoorDeviceActivity_ViewBinding implements Unbinder {
  private JXOutDoorDeviceActivity target;

  /**
   * Only the two clickable views are kept here, because only they carry listeners that unbind must
   * remove.
   */
  private View view7f080142;

  private View view7f0802d3;

  public JXOutDoorDeviceActivity_ViewBinding(JXOutDoorDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JXOutDoorDeviceActivity_ViewBinding(final JXOutDoorDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.remotelayout = Utils.findRequiredViewAsType(source, R.id.remotelayout, "field 'remotelayout'", LinearLayout.class);
    // The field mChronometer is bound to the id mChronometerText, while JxCallActivity's binding
    // uses the id mChronometer.
    target.mChronometer = Utils.findRequiredViewAsType(source, R.id.mChronometerText, "field 'mChronometer'", TextView.class);
    // Lookups throw with this description if the id is absent, so the layout must contain every
    // view listed.
    view = Utils.findRequiredView(source, R.id.openLock, "field 'openLock' and method 'onViewClicked'");
    target.openLock = Utils.castView(view, R.id.openLock, "field 'openLock'", ImageButton.class);
    view7f080142 = view;
    // Both buttons share onViewClicked, which switches on the view id. The debouncing listener
    // ignores a repeat click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeCall, "field 'closeCall' and method 'onViewClicked'");
    target.closeCall = Utils.castView(view, R.id.closeCall, "field 'closeCall'", ImageButton.class);
    view7f0802d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JXOutDoorDeviceActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remotelayout = null;
    target.mChronometer = null;
    target.openLock = null;
    target.closeCall = null;

    // Removing the listeners drops their references to the activity.
    view7f080142.setOnClickListener(null);
    view7f080142 = null;
    view7f0802d3.setOnClickListener(null);
    view7f0802d3 = null;
  }
}
