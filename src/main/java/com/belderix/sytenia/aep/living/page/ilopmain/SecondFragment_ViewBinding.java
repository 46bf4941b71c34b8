/*
 * Binds the SecondFragment view fields to views found under the given root, and unbind sets them
 * back to null. The layout must contain the banner, both recycler views, the project name, the
 * swipe refresh layout, the app bar, the content container, a coordinator layout and a
 * non-scrolling view pager.
 */
package com.belderix.sytenia.aep.living.page.ilopmain;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.sytenia.smarthome.R;
import com.my.mymvvm.common.ui.common.NoScrollViewPager;

import library.common.banners.Banner;

public class SecondFragment_ViewBinding implements Unbinder {
  private SecondFragment target;

  /**
   * Each view is looked up once and stored in a field of the fragment. A missing id or wrong view
   * type makes findRequiredViewAsType throw.
   */
  public SecondFragment_ViewBinding(SecondFragment target, View source) {
    this.target = target;

    target.materialBanner = Utils.findRequiredViewAsType(source, R.id.mBanner, "field 'materialBanner'", Banner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mProjectRecyclerView = Utils.findRequiredViewAsType(source, R.id.mProjectRecyclerView, "field 'mProjectRecyclerView'", RecyclerView.class);
    target.mProjectName = Utils.findRequiredViewAsType(source, R.id.mProjectName, "field 'mProjectName'", TextView.class);
    // The fragment gets an AndroidX SwipeRefreshLayout for refresh.
    target.slideRefresh = Utils.findRequiredViewAsType(source, R.id.slide_refresh, "field 'slideRefresh'", SwipeRefreshLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mPContentView = Utils.findRequiredViewAsType(source, R.id.mPContentView, "field 'mPContentView'", RelativeLayout.class);
    // The native coordinator view and the view pager are both required, so the layout must include
    // both.
    target.nativeSecondView = Utils.findRequiredViewAsType(source, R.id.native_second_view, "field 'nativeSecondView'", CoordinatorLayout.class);
    target.webSecondView = Utils.findRequiredViewAsType(source, R.id.second_viewpager, "field 'webSecondView'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    SecondFragment target = this.target;
    // unbind can run only once; a second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine view references are cleared so the fragment no longer holds views from its released
    // layout.
    target.materialBanner = null;
    target.mRecyclerView = null;
    target.mProjectRecyclerView = null;
    target.mProjectName = null;
    target.slideRefresh = null;
    target.mAppBarLayout = null;
    target.mPContentView = null;
    target.nativeSecondView = null;
    target.webSecondView = null;
  }
}
