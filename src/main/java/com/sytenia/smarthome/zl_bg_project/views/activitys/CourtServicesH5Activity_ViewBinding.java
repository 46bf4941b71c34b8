/*
 * Connects the five @BindView fields of CourtServicesH5Activity to views found under a source
 * view, and clears them on unbind. The one-argument constructor searches the window's decor view,
 * so the content view must already be set. Utils.findRequiredViewAsType throws when a view is
 * missing or has another type, and names the quoted field in the message. unbind nulls target
 * first, so a second call throws IllegalStateException.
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

public class CourtServicesH5Activity_ViewBinding implements Unbinder {
  private CourtServicesH5Activity target;

  public CourtServicesH5Activity_ViewBinding(CourtServicesH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourtServicesH5Activity_ViewBinding(CourtServicesH5Activity target, View source) {
    this.target = target;

    target.mImplBridgeWebView = Utils.findRequiredViewAsType(source, R.id.mImplBridgeWebView, "field 'mImplBridgeWebView'", ImplMyBridgeMyWebView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.mContentView, "field 'mContentView'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    // Looked up with the module's R id, unlike the other four views.
    target.actionbar_title = Utils.findRequiredViewAsType(source, com.my.module.home.R.id.actionbar_title, "field 'actionbar_title'", TextView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CourtServicesH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImplBridgeWebView = null;
    target.mContentView = null;
    target.mProgressBar = null;
    target.actionbar_title = null;
    target.title_bar = null;
  }
}
