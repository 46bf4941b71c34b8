/*
 * Generated binder that looks up the activity's radio group and container by id, failing fast if
 * either is missing or of the wrong type, and nulls them again on unbind.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;

public class SmartOpenDoorsActivity_ViewBinding implements Unbinder {
  private SmartOpenDoorsActivity target;

  public SmartOpenDoorsActivity_ViewBinding(SmartOpenDoorsActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SmartOpenDoorsActivity_ViewBinding(SmartOpenDoorsActivity target, View source) {
    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.mLinearLayout, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SmartOpenDoorsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mLinearLayout = null;
  }
}
