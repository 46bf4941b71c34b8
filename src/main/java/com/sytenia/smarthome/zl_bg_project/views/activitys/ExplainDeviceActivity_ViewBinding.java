/*
 * Binds ExplainDeviceActivity's six annotated view fields to views found by id, and clears them
 * again. The one-argument constructor searches the activity's window decor view.
 * findRequiredViewAsType fails when an id is absent or has another type, and names the field in
 * its message. unbind nulls every field and works once; a second call throws IllegalStateException
 * because target is already cleared.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExplainDeviceActivity_ViewBinding implements Unbinder {
  private ExplainDeviceActivity target;

  public ExplainDeviceActivity_ViewBinding(ExplainDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExplainDeviceActivity_ViewBinding(ExplainDeviceActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.mContentView, "field 'mContentView'", RelativeLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'textContent'", TextView.class);
    target.buttonTrue = Utils.findRequiredViewAsType(source, R.id.buttonTrue, "field 'buttonTrue'", Button.class);
    target.buttonFail = Utils.findRequiredViewAsType(source, R.id.buttonFail, "field 'buttonFail'", Button.class);
  }

  @Override
  public void unbind() {
    ExplainDeviceActivity target = this.target;
    // A null target marks that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mContentView = null;
    target.mImageView = null;
    target.textContent = null;
    target.buttonTrue = null;
    target.buttonFail = null;
  }
}
