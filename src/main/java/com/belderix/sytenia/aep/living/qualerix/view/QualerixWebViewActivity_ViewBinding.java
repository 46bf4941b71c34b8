package com.belderix.sytenia.aep.living.qualerix.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderix.sytenia.aep.living.qualerix.view.rokidwebview.DemoWebview;
import com.my.module.home.R;

/**
 * Binds QualerixWebViewActivity's three fields and its back button handler. The button view is kept
 * so unbind can detach its listener.
 */
public class QualerixWebViewActivity_ViewBinding implements Unbinder {
  private QualerixWebViewActivity target;

  private View actionbarBackView;

  /**
   * Uses the decor view as root, so the activity's layout must already be set, or the required
   * lookups throw.
   */
  public QualerixWebViewActivity_ViewBinding(QualerixWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QualerixWebViewActivity_ViewBinding(final QualerixWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.actionTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionTitle'", TextView.class);
    // The web view and title layout use the smarthome R class, while the action bar ids use the
    // imported module R.
    target.demoWebview = Utils.findRequiredViewAsType(source, com.sytenia.smarthome.R.id.qualerix_bridge_webView, "field 'demoWebview'", DemoWebview.class);
    target.title_rl = Utils.findRequiredViewAsType(source, com.sytenia.smarthome.R.id.qualerix_webtitle, "field 'title_rl'", RelativeLayout.class);
    // The back button is a click target only; no field is set on the activity for it.
    view = Utils.findRequiredView(source, R.id.actionbar_back, "method 'back'");
    actionbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  /**
   * A second call throws, since target is cleared first. The listener is removed because it
   * captures the activity.
   */
  @Override
  public void unbind() {
    QualerixWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionTitle = null;
    target.demoWebview = null;
    target.title_rl = null;

    actionbarBackView.setOnClickListener(null);
    actionbarBackView = null;
  }
}
