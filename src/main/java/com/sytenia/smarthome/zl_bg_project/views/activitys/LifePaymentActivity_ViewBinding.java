/*
 * Looks up the five views LifePaymentActivity uses, stores them in its fields, and nulls them
 * again in unbind. No click listeners are attached here; the activity registers its own in
 * setListener.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.widgets.ChooseAdressItemView;
import com.sytenia.smarthome.zl_bg_project.widgets.PaymentPayView;

public class LifePaymentActivity_ViewBinding implements Unbinder {
  private LifePaymentActivity target;

  @UiThread
  public LifePaymentActivity_ViewBinding(LifePaymentActivity target) {
    // Searches ids in the whole window through the decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifePaymentActivity_ViewBinding(LifePaymentActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another view type, so the activity never
    // receives a null or mistyped field here.
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.mAddressView, "field 'mAddressView'", ChooseAdressItemView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPaymentPayView = Utils.findRequiredViewAsType(source, R.id.mPaymentPayView, "field 'mPaymentPayView'", PaymentPayView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.mContentView, "field 'mContentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifePaymentActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressView = null;
    target.mRecyclerView = null;
    target.mPaymentPayView = null;
    target.mProgressBar = null;
    target.mContentView = null;
  }
}
