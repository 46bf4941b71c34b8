/*
 * Binds the activity's recycler view, refresh layout and content container to views found by id
 * under a given root, and nulls those fields again on unbind. The one-argument constructor uses
 * the activity window's decor view as the root.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FeedBackRecordListActivity_ViewBinding implements Unbinder {
  private FeedBackRecordListActivity target;

  public FeedBackRecordListActivity_ViewBinding(FeedBackRecordListActivity target) {
    // The decor view covers the whole window, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackRecordListActivity_ViewBinding(FeedBackRecordListActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or of the wrong type, and the quoted text names the field in the
    // error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.mContentView, "field 'mContentView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FeedBackRecordListActivity target = this.target;
    // A second unbind fails here because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mContentView = null;
  }
}
