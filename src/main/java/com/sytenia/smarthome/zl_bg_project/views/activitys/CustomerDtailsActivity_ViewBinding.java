/*
 * Assigns the avatar, name, phone and list views of CustomerDtailsActivity from the source view,
 * which defaults to the window's decor view. Each lookup throws if the id is absent or the view
 * has another type, naming the field in the message. unbind nulls target before clearing the four
 * fields, so a repeated unbind throws IllegalStateException.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;

public class CustomerDtailsActivity_ViewBinding implements Unbinder {
  private CustomerDtailsActivity target;

  public CustomerDtailsActivity_ViewBinding(CustomerDtailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerDtailsActivity_ViewBinding(CustomerDtailsActivity target, View source) {
    this.target = target;

    // All four ids come from the app's R class.
    target.mHeardView = Utils.findRequiredViewAsType(source, R.id.mHeardView, "field 'mHeardView'", ImageView.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.mCustomerName, "field 'mCustomerName'", TextView.class);
    target.mCustomerPhone = Utils.findRequiredViewAsType(source, R.id.mCustomerPhone, "field 'mCustomerPhone'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CustomerDtailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeardView = null;
    target.mCustomerName = null;
    target.mCustomerPhone = null;
    target.mRecyclerView = null;
  }
}
