/*
 * Binds NewAddDeviceActivity's view fields to their layout ids. Clicks on the back button and on
 * add_filter are routed through debouncing listeners to target.onViewClicked. unbind clears every
 * field and both listeners, and it may be called only once.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;

public class NewAddDeviceActivity_ViewBinding implements Unbinder {
  private NewAddDeviceActivity target;

  /**
   * Holds the back-button view so that unbind can remove its click listener.
   */
  private View view2131296503;

  /**
   * Holds the add_filter view so that unbind can remove its click listener.
   */
  private View view2131296352;

  @UiThread
  public NewAddDeviceActivity_ViewBinding(NewAddDeviceActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddDeviceActivity_ViewBinding(final NewAddDeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and the failure message quotes
    // this description.
    view = Utils.findRequiredView(source, R.id.ilop_main_back_btn, "field 'ilopMainBackBtn' and method 'onViewClicked'");
    target.ilopMainBackBtn = Utils.castView(view, R.id.ilop_main_back_btn, "field 'ilopMainBackBtn'", Button.class);
    view2131296503 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not reach
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method, so onViewClicked must tell the two views apart by
        // the View it receives.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType looks up and casts the view in one step. The views bound this way get
    // no listener.
    target.searchDevice = Utils.findRequiredViewAsType(source, R.id.search_device, "field 'searchDevice'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.add_filter, "field 'addFilter' and method 'onViewClicked'");
    target.addFilter = Utils.castView(view, R.id.add_filter, "field 'addFilter'", TextView.class);
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddRecyclerViewType = Utils.findRequiredViewAsType(source, R.id.mAddRecyclerViewType, "field 'mAddRecyclerViewType'", RecyclerView.class);
    target.mAddRecyclerView = Utils.findRequiredViewAsType(source, R.id.mAddRecyclerView, "field 'mAddRecyclerView'", RecyclerView.class);
    target.reFilterDevice = Utils.findRequiredViewAsType(source, R.id.re_filter_device, "field 'reFilterDevice'", RelativeLayout.class);
    target.mUpdateRecyclerView = Utils.findRequiredViewAsType(source, R.id.mUpdateRecyclerView, "field 'mUpdateRecyclerView'", RecyclerView.class);
    target.mUpdateRelative = Utils.findRequiredViewAsType(source, R.id.mUpdateRelative, "field 'mUpdateRelative'", LinearLayout.class);
    target.mFindView = Utils.findRequiredViewAsType(source, R.id.mFindView, "field 'mFindView'", TextView.class);
    target.mFindRecyclerView = Utils.findRequiredViewAsType(source, R.id.mFindRecyclerView, "field 'mFindRecyclerView'", RecyclerView.class);
    target.mScanlocalDevices = Utils.findRequiredViewAsType(source, R.id.mScanlocalDevices, "field 'mScanlocalDevices'", TextView.class);
    target.mUpdatableView = Utils.findRequiredViewAsType(source, R.id.mUpdatableView, "field 'mUpdatableView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddDeviceActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is set to null so the activity holds no views after unbinding.
    target.ilopMainBackBtn = null;
    target.searchDevice = null;
    target.addFilter = null;
    target.mAddRecyclerViewType = null;
    target.mAddRecyclerView = null;
    target.reFilterDevice = null;
    target.mUpdateRecyclerView = null;
    target.mUpdateRelative = null;
    target.mFindView = null;
    target.mFindRecyclerView = null;
    target.mScanlocalDevices = null;
    target.mUpdatableView = null;

    // Detaching the listeners stops the views from reaching target through them once the bindings
    // are cleared.
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
