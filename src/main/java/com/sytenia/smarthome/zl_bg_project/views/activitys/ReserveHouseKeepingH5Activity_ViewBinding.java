/*
 * Binds five views of ReserveHouseKeepingH5Activity onto its fields, and nulls them on unbind.
 * Lookups mix two R classes: actionbar_title comes from the home module's R, the others from the
 * app's R. Each lookup throws if the view is missing or has another type, so both ids must be
 * present in the layout.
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

public class ReserveHouseKeepingH5Activity_ViewBinding implements Unbinder {
  private ReserveHouseKeepingH5Activity target;

  public ReserveHouseKeepingH5Activity_ViewBinding(ReserveHouseKeepingH5Activity target) {
    // Searches the window's decor view, so it is used only after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ReserveHouseKeepingH5Activity_ViewBinding(ReserveHouseKeepingH5Activity target,
      View source) {
    this.target = target;

    target.mImplBridgeWebView = Utils.findRequiredViewAsType(source, R.id.mImplBridgeWebView, "field 'mImplBridgeWebView'", ImplMyBridgeMyWebView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.mContentView, "field 'mContentView'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    // The id here must come from the same R class the activity uses in its @BindView, or the
    // lookup resolves a different id.
    target.actionbar_title = Utils.findRequiredViewAsType(source, com.my.module.home.R.id.actionbar_title, "field 'actionbar_title'", TextView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReserveHouseKeepingH5Activity target = this.target;
    // A null target means unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImplBridgeWebView = null;
    target.mContentView = null;
    target.mProgressBar = null;
    target.actionbar_title = null;
    target.title_bar = null;
  }
}
