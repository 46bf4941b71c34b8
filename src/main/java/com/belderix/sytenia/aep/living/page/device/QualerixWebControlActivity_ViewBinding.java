/*
 * Wires the activity's views to its fields once, at construction. It finds the control bar and web
 * view under a root view and stores them on the target. Each of the five radio buttons gets a
 * listener that forwards its check changes to target.changeRadioSelect. The binding keeps the
 * target and the five button views so that unbind can later detach them.
 */
package com.belderix.sytenia.aep.living.page.device;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.qualerix.view.rokidwebview.DemoWebview;

/**
 * Binds the control bar, the web view and five radio buttons to QualerixWebControlActivity. unbind()
 * undoes every assignment and listener made here.
 */
public class QualerixWebControlActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: non-null while bound, and set to null by unbind.
   */
  private QualerixWebControlActivity target;

  /**
   * The five button views are kept only so unbind can remove the listeners set on them.
   */
  private View viewRbMain;

  private View viewRbSkill;

  private View viewRbMessage;

  private View viewRbHome;

  private View viewRbMine;

  public QualerixWebControlActivity_ViewBinding(QualerixWebControlActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public QualerixWebControlActivity_ViewBinding(final QualerixWebControlActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a RadioGroup. The
    // quoted string only names the member in that error message.
    target.controlBar = Utils.findRequiredViewAsType(source, R.id.controlBar_radioGroup, "field 'controlBar'", RadioGroup.class);
    target.demoWebview = Utils.findRequiredViewAsType(source, R.id.qualerix_webview, "field 'demoWebview'", DemoWebview.class);
    // Each button view is cast to CompoundButton, so each of these ids must be a checkable widget.
    // All five listeners call the same method with the button that changed, so changeRadioSelect
    // has to tell them apart by the button it receives.
    view = Utils.findRequiredView(source, R.id.rb_main, "method 'changeRadioSelect'");
    viewRbMain = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.changeRadioSelect(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_skill, "method 'changeRadioSelect'");
    viewRbSkill = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.changeRadioSelect(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_message, "method 'changeRadioSelect'");
    viewRbMessage = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.changeRadioSelect(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_home, "method 'changeRadioSelect'");
    viewRbHome = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.changeRadioSelect(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mine, "method 'changeRadioSelect'");
    viewRbMine = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.changeRadioSelect(button, isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    QualerixWebControlActivity target = this.target;
    // A second unbind call fails here instead of cleaning up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the teardown below, so the guard above trips on any later call.
    this.target = null;

    // Nulling the fields and detaching the listeners removes every reference from the activity and
    // the buttons to this binding and to each other.
    target.controlBar = null;
    target.demoWebview = null;

    ((CompoundButton) viewRbMain).setOnCheckedChangeListener(null);
    viewRbMain = null;
    ((CompoundButton) viewRbSkill).setOnCheckedChangeListener(null);
    viewRbSkill = null;
    ((CompoundButton) viewRbMessage).setOnCheckedChangeListener(null);
    viewRbMessage = null;
    ((CompoundButton) viewRbHome).setOnCheckedChangeListener(null);
    viewRbHome = null;
    ((CompoundButton) viewRbMine).setOnCheckedChangeListener(null);
    viewRbMine = null;
  }
}
