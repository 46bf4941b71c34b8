/*
 * Binds my_dialog_product_book_filter, whose root must be a RelativeLayout, to two TagFlowLayout
 * tag groups: one for device type and one for network type. inflate builds the view tree and hands
 * it to bind. bind finds both groups in order and returns the binding, or throws naming the first
 * one absent.
 */
package com.lorlara.module_my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlara.module_my.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class MyDialogProductBookFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TagFlowLayout productBookDeviceTypeSelect;

  @NonNull
  public final TagFlowLayout productBookNettypeSelect;

  private MyDialogProductBookFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull TagFlowLayout productBookDeviceTypeSelect,
      @NonNull TagFlowLayout productBookNettypeSelect) {
    this.rootView = rootView;
    this.productBookDeviceTypeSelect = productBookDeviceTypeSelect;
    this.productBookNettypeSelect = productBookNettypeSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDialogProductBookFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDialogProductBookFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand, keeping root as the dialog layout itself.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.my_dialog_product_book_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDialogProductBookFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The device-type group is looked up first, so if both groups are absent only its id is
      // reported.
      id = R.id.product_book_device_type_select;
      TagFlowLayout productBookDeviceTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (productBookDeviceTypeSelect == null) {
        break missingId;
      }

      // id is updated before this second lookup so that a miss here reports the network-type
      // group.
      id = R.id.product_book_nettype_select;
      TagFlowLayout productBookNettypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (productBookNettypeSelect == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a RelativeLayout.
      return new MyDialogProductBookFilterBinding((RelativeLayout) rootView,
          productBookDeviceTypeSelect, productBookNettypeSelect);
    }
    // Turns the id left by the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
