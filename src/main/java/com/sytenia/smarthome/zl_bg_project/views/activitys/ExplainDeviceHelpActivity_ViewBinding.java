/*
 * Binds ExplainDeviceHelpActivity's five annotated view fields, the TitleBar among them, to views
 * found by id in the given root, or by default in the window decor view. Binding fails when an id
 * is missing or has another type. unbind clears all five fields and the target reference, and a
 * second call throws IllegalStateException.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;

import library.common.util.TitleBar;

public class ExplainDeviceHelpActivity_ViewBinding implements Unbinder {
  private ExplainDeviceHelpActivity target;

  public ExplainDeviceHelpActivity_ViewBinding(ExplainDeviceHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExplainDeviceHelpActivity_ViewBinding(ExplainDeviceHelpActivity target, View source) {
    this.target = target;

    target.mContentView = Utils.findRequiredViewAsType(source, R.id.mContentView, "field 'mContentView'", RelativeLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'textContent'", TextView.class);
    target.buttonTrue = Utils.findRequiredViewAsType(source, R.id.buttonTrue, "field 'buttonTrue'", Button.class);
  }

  @Override
  public void unbind() {
    ExplainDeviceHelpActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mTitleBar = null;
    target.mImageView = null;
    target.textContent = null;
    target.buttonTrue = null;
  }
}
