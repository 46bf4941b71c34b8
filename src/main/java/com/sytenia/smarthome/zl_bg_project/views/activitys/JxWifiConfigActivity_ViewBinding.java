/*
 * Binds JxWifiConfigActivity's views from a root view into its fields and routes six clickable
 * views to its one onViewClicked handler, while unbind undoes both steps. The constructor looks up
 * every view before it returns, so the activity's fields are usable only after binding finishes.
 * Every listener forwards the same way, so the activity can tell the clicks apart only by the View
 * it receives. The target reference is cleared on the first unbind, and after that the binding
 * cannot be used again.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;

public class JxWifiConfigActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here marks the binding as released and makes a second unbind
   * throw.
   */
  private JxWifiConfigActivity target;

  /**
   * Kept so unbind can remove the listener set on this view; each of the view fields below plays
   * the same part for one clickable view.
   */
  private View view7f0904c7;

  private View view7f090294;

  private View view7f090190;

  private View view7f090dc1;

  private View view7f0904cc;

  private View view7f090df0;

  @UiThread
  public JxWifiConfigActivity_ViewBinding(JxWifiConfigActivity target) {
    // Uses the window's decor view as the root, so every id below is searched in the whole
    // activity layout; binding before the content view is set would make the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JxWifiConfigActivity_ViewBinding(final JxWifiConfigActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // change that drops or retypes one of these views fails here at bind time rather than later as
    // a null field.
    target.communityText = Utils.findRequiredViewAsType(source, R.id.community_text, "field 'communityText'", TextView.class);
    target.buildingText = Utils.findRequiredViewAsType(source, R.id.building_text, "field 'buildingText'", TextView.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.mContentView, "field 'mContentView'", LinearLayout.class);
    target.unitText = Utils.findRequiredViewAsType(source, R.id.unit_text, "field 'unitText'", TextView.class);
    target.houseText = Utils.findRequiredViewAsType(source, R.id.house_text, "field 'houseText'", TextView.class);
    target.houseUsername = Utils.findRequiredViewAsType(source, R.id.house_username, "field 'houseUsername'", EditText.class);
    target.houseCardid = Utils.findRequiredViewAsType(source, R.id.house_cardid, "field 'houseCardid'", EditText.class);
    target.houstPhoneNo = Utils.findRequiredViewAsType(source, R.id.houst_phone_no, "field 'houstPhoneNo'", EditText.class);
    target.userTypeText = Utils.findRequiredViewAsType(source, R.id.user_type_text, "field 'userTypeText'", TextView.class);
    // The add button is both stored in a field and given a listener, so it is looked up once and
    // then cast to Button separately.
    view = Utils.findRequiredView(source, R.id.house_add, "field 'houseAdd' and method 'onViewClicked'");
    target.houseAdd = Utils.castView(view, R.id.house_add, "field 'houseAdd'", Button.class);
    view7f0904c7 = view;
    // A debouncing listener ignores a click that comes right after another handled click, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.communityCheckBox = Utils.findRequiredViewAsType(source, R.id.community_CheckBox, "field 'communityCheckBox'", ImageButton.class);
    target.buildingCheckBox = Utils.findRequiredViewAsType(source, R.id.building_CheckBox, "field 'buildingCheckBox'", ImageButton.class);
    target.unitCheckBox = Utils.findRequiredViewAsType(source, R.id.unit_CheckBox, "field 'unitCheckBox'", ImageButton.class);
    target.houseCheckBox = Utils.findRequiredViewAsType(source, R.id.house_CheckBox, "field 'houseCheckBox'", ImageButton.class);
    target.userType_CheckBox = Utils.findRequiredViewAsType(source, R.id.userType_CheckBox, "field 'userType_CheckBox'", ImageButton.class);
    // The select rows have no field; they are looked up only to attach listeners, and they forward
    // to onViewClicked like the add button does.
    view = Utils.findRequiredView(source, R.id.community_select, "method 'onViewClicked'");
    view7f090294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.building_select, "method 'onViewClicked'");
    view7f090190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.unit_select, "method 'onViewClicked'");
    view7f090dc1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_select, "method 'onViewClicked'");
    view7f0904cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_type_select, "method 'onViewClicked'");
    view7f090df0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled first, so a repeated unbind hits the
    // check and throws instead of clearing twice.
    JxWifiConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the bound fields drops the activity's references to its views; any code in the
    // activity that touches them after unbind will see null.
    target.communityText = null;
    target.buildingText = null;
    target.mContentView = null;
    target.unitText = null;
    target.houseText = null;
    target.houseUsername = null;
    target.houseCardid = null;
    target.houstPhoneNo = null;
    target.userTypeText = null;
    target.houseAdd = null;
    target.communityCheckBox = null;
    target.buildingCheckBox = null;
    target.unitCheckBox = null;
    target.houseCheckBox = null;
    target.userType_CheckBox = null;

    // Listeners are removed before the view references are dropped, because each listener holds
    // the activity and would otherwise keep it reachable from the view.
    view7f0904c7.setOnClickListener(null);
    view7f0904c7 = null;
    view7f090294.setOnClickListener(null);
    view7f090294 = null;
    view7f090190.setOnClickListener(null);
    view7f090190 = null;
    view7f090dc1.setOnClickListener(null);
    view7f090dc1 = null;
    view7f0904cc.setOnClickListener(null);
    view7f0904cc = null;
    view7f090df0.setOnClickListener(null);
    view7f090df0 = null;
  }
}
