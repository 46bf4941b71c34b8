/*
 * Implements ButterKnife's Unbinder to attach eight widgets from the activity's layout to fields
 * of an ExplainDeviceLoadingActivity and to detach them later. The constructor looks up each
 * widget by id, checks its type and assigns it. unbind() nulls those same fields. The binding
 * holds the target until unbind() runs, which may happen only once.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;

public class ExplainDeviceLoadingActivity_ViewBinding implements Unbinder {
  private ExplainDeviceLoadingActivity target;

  public ExplainDeviceLoadingActivity_ViewBinding(ExplainDeviceLoadingActivity target) {
    // The window's decor view is the root of the whole window, so ids anywhere in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ExplainDeviceLoadingActivity_ViewBinding(ExplainDeviceLoadingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the requested type; the quoted
    // field name appears in that error.
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.mProgressText, "field 'mProgressText'", TextView.class);
    target.mProgressTextError = Utils.findRequiredViewAsType(source, R.id.mProgressTextError, "field 'mProgressTextError'", TextView.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.leftImage, "field 'leftImage'", ImageButton.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.mContentView, "field 'mContentView'", LinearLayout.class);
    target.mContentErrorView = Utils.findRequiredViewAsType(source, R.id.mContentErrorView, "field 'mContentErrorView'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.titleRela = Utils.findRequiredViewAsType(source, R.id.titleRela, "field 'titleRela'", RelativeLayout.class);
    target.buttonErrorTrue = Utils.findRequiredViewAsType(source, R.id.buttonErrorTrue, "field 'buttonErrorTrue'", Button.class);
  }

  @Override
  public void unbind() {
    ExplainDeviceLoadingActivity target = this.target;
    // A second unbind() finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that this binding no longer holds the
    // activity.
    this.target = null;

    target.mProgressText = null;
    target.mProgressTextError = null;
    target.leftImage = null;
    target.mContentView = null;
    target.mContentErrorView = null;
    target.titleText = null;
    target.titleRela = null;
    target.buttonErrorTrue = null;
  }
}
