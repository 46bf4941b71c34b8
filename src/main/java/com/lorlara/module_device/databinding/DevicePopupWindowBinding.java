/*
 * Binds the device_popup_window layout, a RelativeLayout with one RecyclerView child, and exposes
 * that list as devicePopupwindowRecycleview. Inflate builds the tree and bind looks up the single
 * id. bind fails with a NullPointerException naming the RecyclerView's id when that view is
 * absent, and with a ClassCastException when the root is not a RelativeLayout.
 */
package com.lorlara.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlara.module_device.R;

public final class DevicePopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be a RecyclerView or subclass; this class sets neither an adapter nor a layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView devicePopupwindowRecycleview;

  private DevicePopupWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView devicePopupwindowRecycleview) {
    this.rootView = rootView;
    this.devicePopupwindowRecycleview = devicePopupwindowRecycleview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes give no layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps root as this layout's RelativeLayout rather than parent; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.device_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicePopupWindowBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the view that is missing.
    int id;
    missingId: {
      id = R.id.device_popupwindow_recycleview;
      RecyclerView devicePopupwindowRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (devicePopupwindowRecycleview == null) {
        break missingId;
      }

      return new DevicePopupWindowBinding((RelativeLayout) rootView, devicePopupwindowRecycleview);
    }
    // Converts id into its resource name, such as
    // "com.lorlara.module_device:id/device_popupwindow_recycleview", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
