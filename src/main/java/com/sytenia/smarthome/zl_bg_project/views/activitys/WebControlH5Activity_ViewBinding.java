/*
 * Binds the activity's annotated view fields to views in its layout, and later clears them. The
 * one-argument constructor uses the window's decor view as the search root. The two-argument
 * constructor looks up each view by id, and unbind nulls every field.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.xmunit.widget.ImplMyBridgeMyWebView;

public class WebControlH5Activity_ViewBinding implements Unbinder {
  private WebControlH5Activity target;

  public WebControlH5Activity_ViewBinding(WebControlH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebControlH5Activity_ViewBinding(WebControlH5Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout change
    // fails at binding time rather than at first use.
    target.mImplBridgeWebView = Utils.findRequiredViewAsType(source, R.id.mImplBridgeWebView, "field 'mImplBridgeWebView'", ImplMyBridgeMyWebView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.mContentView, "field 'mContentView'", RelativeLayout.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", RelativeLayout.class);
    target.actionbar_img = Utils.findRequiredViewAsType(source, R.id.actionbar_img, "field 'actionbar_img'", ImageView.class);
    // These two ids come from the module's R class, matching the @BindView ids in the activity.
    target.actionbar_title = Utils.findRequiredViewAsType(source, com.my.module.home.R.id.actionbar_title, "field 'actionbar_title'", TextView.class);
    target.actionbar_back = Utils.findRequiredViewAsType(source, com.my.module.home.R.id.actionbar_back, "field 'actionbar_back'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebControlH5Activity target = this.target;
    // A second unbind throws. Clearing target before the fields makes any later call hit this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImplBridgeWebView = null;
    target.mContentView = null;
    target.title_bar = null;
    target.actionbar_img = null;
    target.actionbar_title = null;
    target.actionbar_back = null;
    target.mProgressBar = null;
  }
}
