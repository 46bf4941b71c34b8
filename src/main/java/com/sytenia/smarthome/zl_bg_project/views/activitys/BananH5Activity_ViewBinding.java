/*
 * Binds the activity's view fields by resource id when constructed and clears them on unbind. The
 * one-argument constructor uses the window's decor view as the search root. Each lookup uses
 * Utils.findRequiredViewAsType, which throws when a required view is absent.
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

public class BananH5Activity_ViewBinding implements Unbinder {
  private BananH5Activity target;

  public BananH5Activity_ViewBinding(BananH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BananH5Activity_ViewBinding(BananH5Activity target, View source) {
    this.target = target;

    target.mImplBridgeWebView =
        Utils.findRequiredViewAsType(source, R.id.mImplBridgeWebView, "field 'mImplBridgeWebView'",
            ImplMyBridgeMyWebView.class);
    target.mContentView =
        Utils.findRequiredViewAsType(source, R.id.mContentView, "field 'mContentView'",
            RelativeLayout.class);
    target.title_bar =
        Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", RelativeLayout.class);
    target.actionbar_img = Utils.findRequiredViewAsType(source, R.id.actionbar_img, "field 'actionbar_img'",
        ImageView.class);
    // The title and back views are looked up through the module's R ids; the other views use the
    // app's R ids.
    target.actionbar_title = Utils.findRequiredViewAsType(source, com.my.module.home.R.id.actionbar_title,
        "field 'actionbar_title'", TextView.class);
    target.actionbar_back = Utils.findRequiredViewAsType(source, com.my.module.home.R.id.actionbar_back,
        "field 'actionbar_back'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'",
        ProgressBar.class);
  }

  @Override public void unbind() {
    BananH5Activity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // silently running again.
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
