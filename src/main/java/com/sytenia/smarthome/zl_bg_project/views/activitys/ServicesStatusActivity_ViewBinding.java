/*
 * Binds ServicesStatusActivity's single message TextView by id and clears it on unbind. The
 * one-argument constructor looks the view up under the activity's decor view.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;

public class ServicesStatusActivity_ViewBinding implements Unbinder {
  private ServicesStatusActivity target;

  public ServicesStatusActivity_ViewBinding(ServicesStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServicesStatusActivity_ViewBinding(ServicesStatusActivity target, View source) {
    this.target = target;

    target.mServiceMsg = Utils.findRequiredViewAsType(source, R.id.mServiceMsg, "field 'mServiceMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    ServicesStatusActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServiceMsg = null;
  }
}
