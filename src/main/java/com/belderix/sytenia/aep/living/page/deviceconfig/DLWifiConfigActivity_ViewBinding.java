/*
 * Binds the Wi-Fi setup screen's views to fields of DLWifiConfigActivity and sends their events
 * back to it. Each required view is found by id under the given root, cast to the field's type and
 * stored on the activity. The next and back buttons get debounced click listeners that call
 * onClick, and the password toggle's checked-change listener calls showPasswdCheck with the new
 * state. The three views that carry listeners are also kept here, so that unbind can detach the
 * listeners after it nulls the activity's fields; unbind may run only once.
 */
package com.belderix.sytenia.aep.living.page.deviceconfig;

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

public class DLWifiConfigActivity_ViewBinding implements Unbinder {
  private DLWifiConfigActivity target;

  private View passShowView;

  private View actionbarBackView;

  private View configNextView;

  /**
   * Uses the window's decor view as the root, so the lookup covers the whole window, including the
   * action bar views.
   */
  public DLWifiConfigActivity_ViewBinding(DLWifiConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DLWifiConfigActivity_ViewBinding(final DLWifiConfigActivity target, View source) {
    this.target = target;

    View view;
    target.WifiSSID = Utils.findRequiredViewAsType(source, R.id.editWifiSSID, "field 'WifiSSID'", TextView.class);
    target.editWifiPasswd = Utils.findRequiredViewAsType(source, R.id.editWifiPasswd, "field 'editWifiPasswd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.xm_config_next, "field 'configNext' and method 'onClick'");
    target.configNext = Utils.castView(view, R.id.xm_config_next, "field 'configNext'", RTextView.class);
    configNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.configImage = Utils.findRequiredViewAsType(source, R.id.xm_config_image, "field 'configImage'", ImageView.class);
    target.configTip = Utils.findRequiredViewAsType(source, R.id.config_tip, "field 'configTip'", TextView.class);
    // The action bar title and back ids come from the home module's R class, not the app's own R.
    target.actionbar_title = Utils.findRequiredViewAsType(source, com.my.module.home.R.id.actionbar_title, "field 'actionbar_title'", TextView.class);
    target.ssid_password = Utils.findRequiredViewAsType(source, R.id.ssid_pass, "field 'ssid_password'", RelativeLayout.class);
    // For this id only the view is kept, with no field on the activity; it must be a
    // CompoundButton, because the listener below is set through that cast.
    view = Utils.findRequiredView(source, R.id.pass_show, "method 'showPasswdCheck'");
    passShowView = view;
      ((CompoundButton)view).setOnCheckedChangeListener(new
      CompoundButton.OnCheckedChangeListener() {
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.showPasswdCheck(p1);
      }
    });
      view = Utils.findRequiredView(source, com.my.module.home.R.id.actionbar_back, "method 'onClick'");
      actionbarBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
              target.onClick(p0);
          }
      });
  }

  @Override
  public void unbind() {
    DLWifiConfigActivity target = this.target;
    // A second call finds target already null and throws, so the bindings cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.WifiSSID = null;
    target.editWifiPasswd = null;
    target.configNext = null;
    target.configImage = null;
    target.configTip = null;
    target.actionbar_title = null;
    target.ssid_password = null;

    // Detaching the listeners releases the anonymous classes that captured the activity, so these
    // views stop calling into it.
    configNextView.setOnClickListener(null);
    configNextView = null;
    ((CompoundButton)passShowView).setOnCheckedChangeListener(null);
    passShowView = null;
    actionbarBackView.setOnClickListener(null);
    actionbarBackView = null;
  }
}
