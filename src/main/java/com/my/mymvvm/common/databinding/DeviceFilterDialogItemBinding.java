/*
 * Wraps the device filter item layout, whose root is itself the single RTextView the caller works
 * with, so bind does no child lookup and only checks and casts the view it is given.
 */
package com.my.mymvvm.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.my.mymvvm.common.R;
import com.ruffian.library.RTextView;

public final class DeviceFilterDialogItemBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView deviceFilterItem;

  private DeviceFilterDialogItemBinding(@NonNull RTextView rootView,
      @NonNull RTextView deviceFilterItem) {
    this.rootView = rootView;
    this.deviceFilterItem = deviceFilterItem;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFilterDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFilterDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_filter_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFilterDialogItemBinding bind(@NonNull View rootView) {
    // The cast alone would let null through into both fields, so this check is what rejects a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and deviceFilterItem end up as the same object; a root that is not an RTextView
    // throws ClassCastException here.
    RTextView deviceFilterItem = (RTextView) rootView;

    return new DeviceFilterDialogItemBinding((RTextView) rootView, deviceFilterItem);
  }
}
