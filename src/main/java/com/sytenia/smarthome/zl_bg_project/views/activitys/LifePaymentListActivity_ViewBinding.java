/*
 * Looks up the four views LifePaymentListActivity needs, including the SmartRefreshLayout, stores
 * them in its fields, and nulls them in unbind. It attaches no listeners; the activity sets its
 * refresh and load-more listeners itself.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LifePaymentListActivity_ViewBinding implements Unbinder {
  private LifePaymentListActivity target;

  @UiThread
  public LifePaymentListActivity_ViewBinding(LifePaymentListActivity target) {
    // Searches ids in the whole window through the decor view, so binding must come after the
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifePaymentListActivity_ViewBinding(LifePaymentListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another view type, so a layout without
    // refreshLayout fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.mContentView, "field 'mContentView'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target first makes a repeated unbind throw instead of clearing the
    // fields again.
    LifePaymentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mContentView = null;
    target.refreshLayout = null;
  }
}
