/*
 * Wraps the device_dialog_filter_device layout, a RelativeLayout holding four TagFlowLayout
 * selectors, so callers reach each selector through a final field instead of looking it up
 * themselves. Either inflate overload builds the view tree from the layout and hands it to bind.
 * bind finds the four children by id and throws one NullPointerException that names the first one
 * missing. A caller that already has the tree can call bind directly, then show getRoot.
 */
package com.lorlara.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlara.module_device.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class DeviceDialogFilterDeviceBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; bind casts it to RelativeLayout, so any other
   * root type fails with ClassCastException before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each selector field is non-null once a binding exists, because bind reaches the constructor
   * only after all four lookups return a view.
   */
  @NonNull
  public final TagFlowLayout deviceBeloneStatusSelect;

  @NonNull
  public final TagFlowLayout deviceOnlineStatusSelect;

  @NonNull
  public final TagFlowLayout deviceTypeSelect;

  @NonNull
  public final TagFlowLayout deviceVirtualStatusSelect;

  private DeviceDialogFilterDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull TagFlowLayout deviceBeloneStatusSelect,
      @NonNull TagFlowLayout deviceOnlineStatusSelect, @NonNull TagFlowLayout deviceTypeSelect,
      @NonNull TagFlowLayout deviceVirtualStatusSelect) {
    this.rootView = rootView;
    this.deviceBeloneStatusSelect = deviceBeloneStatusSelect;
    this.deviceOnlineStatusSelect = deviceOnlineStatusSelect;
    this.deviceTypeSelect = deviceTypeSelect;
    this.deviceVirtualStatusSelect = deviceVirtualStatusSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDialogFilterDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDialogFilterDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from attaching, so parent is used only to build matching layout
    // params and root stays the layout's own RelativeLayout; the attach happens below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.device_dialog_filter_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDialogFilterDeviceBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that is missing.
    int id;
    missingId: {
      id = R.id.device_belone_status_select;
      TagFlowLayout deviceBeloneStatusSelect = ViewBindings.findChildViewById(rootView, id);
      if (deviceBeloneStatusSelect == null) {
        break missingId;
      }

      id = R.id.device_online_status_select;
      TagFlowLayout deviceOnlineStatusSelect = ViewBindings.findChildViewById(rootView, id);
      if (deviceOnlineStatusSelect == null) {
        break missingId;
      }

      id = R.id.device_type_select;
      TagFlowLayout deviceTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeSelect == null) {
        break missingId;
      }

      id = R.id.device_virtual_status_select;
      TagFlowLayout deviceVirtualStatusSelect = ViewBindings.findChildViewById(rootView, id);
      if (deviceVirtualStatusSelect == null) {
        break missingId;
      }

      return new DeviceDialogFilterDeviceBinding((RelativeLayout) rootView,
          deviceBeloneStatusSelect, deviceOnlineStatusSelect, deviceTypeSelect,
          deviceVirtualStatusSelect);
    }
    // Turns the numeric id into a readable name such as
    // "com.lorlara.module_device:id/device_type_select" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
