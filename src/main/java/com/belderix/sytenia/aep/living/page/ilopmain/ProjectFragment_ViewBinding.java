/*
 * Binds the @BindView fields of ProjectFragment to views found under the given root view. unbind
 * sets them back to null. The constructor does the binding and unbind undoes it, once.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.sytenia.smarthome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import library.common.banners.Banner;

public class ProjectFragment_ViewBinding implements Unbinder {
  private ProjectFragment target;

  /**
   * Each view is required: findRequiredViewAsType throws if the id is missing or the view has a
   * different type.
   */
  public ProjectFragment_ViewBinding(ProjectFragment target, View source) {
    this.target = target;

    target.materialBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'materialBanner'", Banner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mProjectRecyclerView = Utils.findRequiredViewAsType(source, R.id.mProjectRecyclerView, "field 'mProjectRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    ProjectFragment target = this.target;
    // A second call to unbind throws, because the target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the fragment no longer points at views it has released.
    target.materialBanner = null;
    target.mRecyclerView = null;
    target.mProjectRecyclerView = null;
    target.refreshLayout = null;
    target.mAppBarLayout = null;
  }
}
