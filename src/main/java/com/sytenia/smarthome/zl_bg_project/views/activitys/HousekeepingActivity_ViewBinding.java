/*
 * Binds the housekeeping screen's views to HousekeepingActivity fields and sends their clicks to
 * the activity. The constructor finds each of five views under a root view and stores it in the
 * matching activity field. It also keeps its own reference to the view and attaches a debounced
 * click listener that forwards to target.onClick. unbind may run only once; afterwards the
 * activity fields are null and the views carry no listener.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.widgets.ChooseAdressItemView;
import com.sytenia.smarthome.zl_bg_project.widgets.MyMidInputItemView;

public class HousekeepingActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views and clicks. unbind sets it to null, and that null also
   * marks the binding as already cleared.
   */
  private HousekeepingActivity target;

  /**
   * Kept for each clickable view so unbind can still detach the listener after the activity's own
   * field has been cleared.
   */
  private View view7f080155;

  private View view7f080198;

  private View view7f080178;

  private View view7f080154;

  private View view7f0800eb;

  /**
   * Searches the activity's window decor view, so every id must exist somewhere in the activity's
   * content.
   */
  public HousekeepingActivity_ViewBinding(HousekeepingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HousekeepingActivity_ViewBinding(final HousekeepingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description if the id is not
    // found under source. A missing view therefore fails at bind time, not later as a null field.
    view = Utils.findRequiredView(source, R.id.mChooseAdressItemView, "field 'mChooseAdressItemView' and method 'onClick'");
    target.mChooseAdressItemView = Utils.castView(view, R.id.mChooseAdressItemView, "field 'mChooseAdressItemView'", ChooseAdressItemView.class);
    view7f080155 = view;
    // Every listener here forwards to the same target.onClick(View), so the activity must tell the
    // five views apart by the view it receives. The debouncing base class drops a second click
    // that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mServiceType, "field 'mServiceType' and method 'onClick'");
    target.mServiceType = Utils.castView(view, R.id.mServiceType, "field 'mServiceType'", MyMidInputItemView.class);
    view7f080198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mServiceChooseTime, "field 'mServiceChooseTime' and method 'onClick'");
    target.mServiceChooseTime = Utils.castView(view, R.id.mServiceChooseTime, "field 'mServiceChooseTime'", MyMidInputItemView.class);
    view7f080178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mChooseTimeLong, "field 'mChooseTimeLong' and method 'onClick'");
    target.mChooseTimeLong = Utils.castView(view, R.id.mChooseTimeLong, "field 'mChooseTimeLong'", MyMidInputItemView.class);
    view7f080154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mSureToVisitor, "field 'mSureToVisitor' and method 'onClick'");
    // This view is cast to Button and the other four to the app's item views; castView fails if
    // the layout uses an incompatible class.
    target.mSureToVisitor = Utils.castView(view, R.id.mSureToVisitor, "field 'mSureToVisitor'", Button.class);
    view7f0800eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HousekeepingActivity target = this.target;
    // A second unbind call ends here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChooseAdressItemView = null;
    target.mServiceType = null;
    target.mServiceChooseTime = null;
    target.mChooseTimeLong = null;
    target.mSureToVisitor = null;

    // Each anonymous listener holds the activity, so removing them keeps a view that outlives the
    // screen from also keeping the activity in memory.
    view7f080155.setOnClickListener(null);
    view7f080155 = null;
    view7f080198.setOnClickListener(null);
    view7f080198 = null;
    view7f080178.setOnClickListener(null);
    view7f080178 = null;
    view7f080154.setOnClickListener(null);
    view7f080154 = null;
    view7f0800eb.setOnClickListener(null);
    view7f0800eb = null;
  }
}
