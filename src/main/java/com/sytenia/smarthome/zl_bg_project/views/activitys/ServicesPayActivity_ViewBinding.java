/*
 * Binds the four view fields of ServicesPayActivity to views found by id under a source view, and
 * sets them back to null on unbind. The one-argument constructor searches the activity's window
 * decor view, so it must run after the layout has been set. Unbind may be called only once,
 * because a second call throws.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.widgets.MyMidInputItemView;
import com.sytenia.smarthome.zl_bg_project.widgets.PayServiceView;

public class ServicesPayActivity_ViewBinding implements Unbinder {
  private ServicesPayActivity target;

  public ServicesPayActivity_ViewBinding(ServicesPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServicesPayActivity_ViewBinding(ServicesPayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field, so the layout must hold all four views.
    target.mServiceType = Utils.findRequiredViewAsType(source, R.id.mServiceType, "field 'mServiceType'", MyMidInputItemView.class);
    target.mServiceTime = Utils.findRequiredViewAsType(source, R.id.mServiceTime, "field 'mServiceTime'", MyMidInputItemView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPayServiceView = Utils.findRequiredViewAsType(source, R.id.mPayServiceView, "field 'mPayServiceView'", PayServiceView.class);
  }

  @Override
  public void unbind() {
    ServicesPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mServiceType = null;
    target.mServiceTime = null;
    target.mRecyclerView = null;
    target.mPayServiceView = null;
  }
}
