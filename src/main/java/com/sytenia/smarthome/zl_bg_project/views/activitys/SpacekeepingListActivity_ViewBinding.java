/*
 * Looks up this screen's pager and horizontal tab list by id for SpacekeepingListActivity and
 * nulls both fields on unbind. It sets no listeners, because the activity attaches its own in
 * setListener.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.widgets.CustomViewPager;

public class SpacekeepingListActivity_ViewBinding implements Unbinder {
  private SpacekeepingListActivity target;

  public SpacekeepingListActivity_ViewBinding(SpacekeepingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpacekeepingListActivity_ViewBinding(SpacekeepingListActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or has the wrong type, so the activity's later null checks
    // matter only after unbind.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpacekeepingListActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRecyclerView = null;
  }
}
