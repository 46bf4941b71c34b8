/*
 * Binds five views of the activity's layout to its fields by id and clears them again on unbind,
 * with no click listeners attached. The title text view is looked up by an id from another
 * module's R class, while the other four use this app's R.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.xmunit.widget.ImplMyBridgeMyWebView;

public class SmartSiteH5Activity_ViewBinding implements Unbinder {
  private SmartSiteH5Activity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public SmartSiteH5Activity_ViewBinding(SmartSiteH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view is of the wrong type, and the string names
   * the field in that error.
   */
  public SmartSiteH5Activity_ViewBinding(SmartSiteH5Activity target, View source) {
    this.target = target;

    target.mImplBridgeWebView = Utils.findRequiredViewAsType(source, R.id.mImplBridgeWebView, "field 'mImplBridgeWebView'", ImplMyBridgeMyWebView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.mContentView, "field 'mContentView'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.actionbar_title = Utils.findRequiredViewAsType(source, com.my.module.home.R.id.actionbar_title, "field 'actionbar_title'", TextView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SmartSiteH5Activity target = this.target;
    // A second unbind call fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImplBridgeWebView = null;
    target.mContentView = null;
    target.mProgressBar = null;
    target.actionbar_title = null;
    target.title_bar = null;
  }
}
