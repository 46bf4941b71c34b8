/*
 * Connects BaseWifiConfigActivity's annotated fields and handlers to the views in its layout. The
 * constructor looks up each id under a root view and fails with a message naming the field or
 * method when a required view is missing or of the wrong type. It then assigns the field and
 * attaches listeners: the next and back buttons both call onClick through debounced listeners, and
 * the pass_show toggle calls showPasswdCheck. Views that carry listeners are kept so unbind can
 * detach them.
 */
package com.belderix.sytenia.aep.living.page.main;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;
import com.ruffian.library.RTextView;

public class BaseWifiConfigActivity_ViewBinding implements Unbinder {
  private BaseWifiConfigActivity target;

  private View view7f090e86;

  private View view7f090918;

  private View view7f09008c;

  /**
   * Uses the window's decor view as the root, so any id in the activity's content can be found.
   */
  public BaseWifiConfigActivity_ViewBinding(BaseWifiConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseWifiConfigActivity_ViewBinding(final BaseWifiConfigActivity target, View source) {
    this.target = target;

    View view;
    target.WifiSSID = Utils.findRequiredViewAsType(source, R.id.editWifiSSID, "field 'WifiSSID'", TextView.class);
    target.editWifiPasswd = Utils.findRequiredViewAsType(source, R.id.editWifiPasswd, "field 'editWifiPasswd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.xm_config_next, "field 'configNext' and method 'onClick'");
    target.configNext = Utils.castView(view, R.id.xm_config_next, "field 'configNext'", RTextView.class);
    view7f090e86 = view;
    // DebouncingOnClickListener filters taps that come in a quick burst, so a fast double tap
    // doesn't advance two steps at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.configImage = Utils.findRequiredViewAsType(source, R.id.xm_config_image, "field 'configImage'", ImageView.class);
    target.configTip = Utils.findRequiredViewAsType(source, R.id.config_tip, "field 'configTip'", TextView.class);
    target.actionbar_title = Utils.findRequiredViewAsType(source, com.my.module.home.R.id.actionbar_title, "field 'actionbar_title'", TextView.class);
    target.RL_SSID_PASS = Utils.findRequiredViewAsType(source, R.id.ssid_pass, "field 'RL_SSID_PASS'", RelativeLayout.class);
    target.configNext2 = Utils.findRequiredViewAsType(source, R.id.config_next2, "field 'configNext2'", RTextView.class);
    view = Utils.findRequiredView(source, R.id.pass_show, "method 'showPasswdCheck'");
    view7f090918 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.showPasswdCheck(isChecked);
      }
    });
    view = Utils.findRequiredView(source, com.my.module.home.R.id.actionbar_back, "method 'onClick'");
    view7f09008c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BaseWifiConfigActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.WifiSSID = null;
    target.editWifiPasswd = null;
    target.configNext = null;
    target.configImage = null;
    target.configTip = null;
    target.actionbar_title = null;
    target.RL_SSID_PASS = null;
    target.configNext2 = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    view7f090e86.setOnClickListener(null);
    view7f090e86 = null;
    ((CompoundButton) view7f090918).setOnCheckedChangeListener(null);
    view7f090918 = null;
    view7f09008c.setOnClickListener(null);
    view7f09008c = null;
  }
}
