/*
 * Binds TestActivity's views and listeners in the ButterKnife Unbinder style. The constructors
 * look up each required view by ID, store it in the matching target field, and attach listeners
 * that forward to the target's OnCheckedChanged, OnSceneCheckedChanged and BuffonClick. Views that
 * got a listener are also kept here, so unbind can detach each listener, null the target's fields
 * and drop the target. unbind may run only once per binding.
 */
package com.belderix.sytenia.aep.living.page.about;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and unbind uses that null as its already-cleared marker.
   */
  private TestActivity target;

  /**
   * This field and the four that follow hold only the views that received a listener, so unbind
   * can remove those listeners later.
   */
  private View debugEnableView;

  private View debugSceneEnableView;

  private View saveDebugUrlView;

  private View saveDebugSceneUrlView;

  private View actionbarBackView;

  public TestActivity_ViewBinding(TestActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the ID is missing from source or the view is not a RelativeLayout; the quoted
    // description names the field in that error.
    target.test_push = Utils.findRequiredViewAsType(source, R.id.test_push, "field 'test_push'", RelativeLayout.class);
    target.open_log = Utils.findRequiredViewAsType(source, R.id.open_log, "field 'open_log'", RelativeLayout.class);
    target.log_push = Utils.findRequiredViewAsType(source, R.id.log_push, "field 'log_push'", RelativeLayout.class);
    target.query_accountAndDevice = Utils.findRequiredViewAsType(source, R.id.query_accountAndDevice, "field 'query_accountAndDevice'", RelativeLayout.class);
    target.clear_webjscache = Utils.findRequiredViewAsType(source, R.id.clear_webjscache, "field 'clear_webjscache'", RelativeLayout.class);
    target.query_parentDevice = Utils.findRequiredViewAsType(source, R.id.query_parentDevice, "field 'query_parentDevice'", RelativeLayout.class);
    target.switch_channel_rl = Utils.findRequiredViewAsType(source, R.id.switch_channel_rl, "field 'switch_channel_rl'", RelativeLayout.class);
    // Fetched once and then cast, because this same view needs both the field assignment and a
    // checked-change listener.
    view = Utils.findRequiredView(source, R.id.debug_enable, "field 'debug_enable' and method 'OnCheckedChanged'");
    target.debug_enable = Utils.castView(view, R.id.debug_enable, "field 'debug_enable'", Switch.class);
    // Kept so unbind can clear the checked-change listener set on the next line.
    debugEnableView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Every on/off change of debug_enable, including one made in code, goes to the target's
        // OnCheckedChanged.
        target.OnCheckedChanged(button, checked);
      }
    });
    target.rl_debug_url = Utils.findRequiredViewAsType(source, R.id.rl_debug_url, "field 'rl_debug_url'", RelativeLayout.class);
    target.debug_url = Utils.findRequiredViewAsType(source, R.id.debug_url, "field 'debug_url'", EditText.class);
    view = Utils.findRequiredView(source, R.id.debug_scene_enable, "field 'debug_scene_enable' and method 'OnSceneCheckedChanged'");
    target.debug_scene_enable = Utils.castView(view, R.id.debug_scene_enable, "field 'debug_scene_enable'", Switch.class);
    debugSceneEnableView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.OnSceneCheckedChanged(button, checked);
      }
    });
    target.rl_debug_scene_url = Utils.findRequiredViewAsType(source, R.id.rl_debug_scene_url, "field 'rl_debug_scene_url'", RelativeLayout.class);
    target.debug_scene_url = Utils.findRequiredViewAsType(source, R.id.debug_scene_url, "field 'debug_scene_url'", EditText.class);
    // save_debug_url has no field on the target; it is looked up only to get a click listener.
    view = Utils.findRequiredView(source, R.id.save_debug_url, "method 'BuffonClick'");
    saveDebugUrlView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until its re-enable runnable
    // runs on the main thread, so a rapid double tap reaches BuffonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.BuffonClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_debug_scene_url, "method 'BuffonClick'");
    saveDebugSceneUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.BuffonClick(clicked);
      }
    });
    // The back button's ID comes from another module's R class; all three click listeners call the
    // same BuffonClick, which must tell them apart by view ID.
    view = Utils.findRequiredView(source, com.my.module.home.R.id.actionbar_back, "method 'BuffonClick'");
    actionbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.BuffonClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so this binding no longer refers to the activity.
    this.target = null;

    // Clears every field the constructor set on the target, so the activity holds no views after
    // unbinding.
    target.test_push = null;
    target.open_log = null;
    target.log_push = null;
    target.query_accountAndDevice = null;
    target.clear_webjscache = null;
    target.query_parentDevice = null;
    target.switch_channel_rl = null;
    target.debug_enable = null;
    target.rl_debug_url = null;
    target.debug_url = null;
    target.debug_scene_enable = null;
    target.rl_debug_scene_url = null;
    target.debug_scene_url = null;

    ((CompoundButton) debugEnableView).setOnCheckedChangeListener(null);
    debugEnableView = null;
    ((CompoundButton) debugSceneEnableView).setOnCheckedChangeListener(null);
    debugSceneEnableView = null;
    // Each listener is detached before its view reference is dropped, so the views no longer call
    // back into the released target.
    saveDebugUrlView.setOnClickListener(null);
    saveDebugUrlView = null;
    saveDebugSceneUrlView.setOnClickListener(null);
    saveDebugSceneUrlView = null;
    actionbarBackView.setOnClickListener(null);
    actionbarBackView = null;
  }
}
