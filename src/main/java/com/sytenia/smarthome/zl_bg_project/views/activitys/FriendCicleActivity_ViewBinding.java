/*
 * Fills the activity's five view fields with views looked up by id in a root view, and clears them
 * again in unbind. By default the root is the window's decor view. findRequiredViewAsType fails
 * with an exception if an id is missing or the view has the wrong type, so the layout must contain
 * all five views.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.widgets.ResponseItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendCicleActivity_ViewBinding implements Unbinder {
  private FriendCicleActivity target;

  public FriendCicleActivity_ViewBinding(FriendCicleActivity target) {
    // Looks up views from the decor view, so the content layout must already be set when this is
    // constructed.
    this(target, target.getWindow().getDecorView());
  }

  public FriendCicleActivity_ViewBinding(FriendCicleActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.mContentView, "field 'mContentView'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mResponseItem = Utils.findRequiredViewAsType(source, R.id.mResponseItem, "field 'mResponseItem'", ResponseItem.class);
  }

  @Override
  public void unbind() {
    FriendCicleActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressBar = null;
    target.mContentView = null;
    target.refreshLayout = null;
    target.mResponseItem = null;
  }
}
