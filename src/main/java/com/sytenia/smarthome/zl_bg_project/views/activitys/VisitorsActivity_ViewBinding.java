/*
 * Binds VisitorsActivity's views and click handling. The constructor finds each view by id under a
 * root view, casts it to the field's type, and stores it on the activity. For the three clickable
 * views it also keeps its own reference and attaches a debouncing listener that forwards to the
 * activity's onClick. unbind clears those fields and listeners, and a second call fails.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.widgets.MyMidInputItemView;

public class VisitorsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private VisitorsActivity target;

  /**
   * Kept here because unbind nulls the activity's fields before it detaches these listeners.
   */
  private View mIsDriveCarView;
  private View mVisotirTimeView;
  private View mSureToVisitorView;

  public VisitorsActivity_ViewBinding(VisitorsActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VisitorsActivity_ViewBinding(final VisitorsActivity target, View source) {
    this.target = target;

    View view;
    target.mInputName = Utils.findRequiredViewAsType(source, R.id.mInputName, "field 'mInputName'", MyMidInputItemView.class);
    target.mRadioGroupGender = Utils.findRequiredViewAsType(source, R.id.mRadioGroupGender, "field 'mRadioGroupGender'", RadioGroup.class);
    target.mInputPhone = Utils.findRequiredViewAsType(source, R.id.mInputPhone, "field 'mInputPhone'", MyMidInputItemView.class);
    // Fails with an exception naming the field and method when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.mIsDriveCar, "field 'mIsDriveCar' and method 'onClick'");
    target.mIsDriveCar = Utils.castView(view, R.id.mIsDriveCar, "field 'mIsDriveCar'", ImageView.class);
    mIsDriveCarView = view;
    // The debouncing listener drops rapid repeated taps, which limits duplicate submits and
    // stacked time pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCarNumber = Utils.findRequiredViewAsType(source, R.id.mCarNumber, "field 'mCarNumber'", MyMidInputItemView.class);
    target.mVisotirNumber = Utils.findRequiredViewAsType(source, R.id.mVisotirNumber, "field 'mVisotirNumber'", MyMidInputItemView.class);
    view = Utils.findRequiredView(source, R.id.mVisotirTime, "field 'mVisotirTime' and method 'onClick'");
    target.mVisotirTime = Utils.castView(view, R.id.mVisotirTime, "field 'mVisotirTime'", MyMidInputItemView.class);
    mVisotirTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSureToVisitor, "field 'mSureToVisitor' and method 'onClick'");
    target.mSureToVisitor = Utils.castView(view, R.id.mSureToVisitor, "field 'mSureToVisitor'", RelativeLayout.class);
    mSureToVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    VisitorsActivity target = this.target;
    // A second unbind fails with IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputName = null;
    target.mRadioGroupGender = null;
    target.mInputPhone = null;
    target.mIsDriveCar = null;
    target.mCarNumber = null;
    target.mVisotirNumber = null;
    target.mVisotirTime = null;
    target.mSureToVisitor = null;
    target.mProgressBar = null;

    // The click listeners are removed through the kept references, so the views no longer point
    // back at the activity.
    mIsDriveCarView.setOnClickListener(null);
    mIsDriveCarView = null;
    mVisotirTimeView.setOnClickListener(null);
    mVisotirTimeView = null;
    mSureToVisitorView.setOnClickListener(null);
    mSureToVisitorView = null;
  }
}
