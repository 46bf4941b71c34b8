/*
 * Connects SelectGatewayActivity's three view fields to the views with matching ids under a root
 * view, which by default is the window's decor view, and clears them again in unbind. Each lookup
 * fails with an exception when the id is absent or the view is of another type.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectGatewayActivity_ViewBinding implements Unbinder {
  private SelectGatewayActivity target;

  public SelectGatewayActivity_ViewBinding(SelectGatewayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectGatewayActivity_ViewBinding(SelectGatewayActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.mContentView, "field 'mContentView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectGatewayActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mContentView = null;
  }
}
