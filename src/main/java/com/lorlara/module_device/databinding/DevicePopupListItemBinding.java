/*
 * Binds the device_popup_list_item layout, a RelativeLayout with an image, a divider-like plain
 * View and a text label, to three final fields. Inflate builds the tree and bind looks the three
 * ids up in order. bind returns a binding only when all three exist and the root is a
 * RelativeLayout.
 */
package com.lorlara.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlara.module_device.R;

public final class DevicePopupListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView devicePopupwindowItemImage;

  /**
   * Typed as plain View, so any view class under device_popupwindow_item_line is accepted.
   */
  @NonNull
  public final View devicePopupwindowItemLine;

  @NonNull
  public final TextView devicePopupwindowItemText;

  private DevicePopupListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView devicePopupwindowItemImage, @NonNull View devicePopupwindowItemLine,
      @NonNull TextView devicePopupwindowItemText) {
    this.rootView = rootView;
    this.devicePopupwindowItemImage = devicePopupwindowItemImage;
    this.devicePopupwindowItemLine = devicePopupwindowItemLine;
    this.devicePopupwindowItemText = devicePopupwindowItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePopupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no layout params come from the root's layout_ attributes; the
    // three-argument form takes a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePopupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps root as this item's RelativeLayout instead of parent, which inflate returns on
    // attach; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.device_popup_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicePopupListItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that is missing.
    int id;
    // Order decides the message: with both the image and the text missing, the break comes at the
    // image and only its id is reported.
    missingId: {
      id = R.id.device_popupwindow_item_image;
      ImageView devicePopupwindowItemImage = ViewBindings.findChildViewById(rootView, id);
      if (devicePopupwindowItemImage == null) {
        break missingId;
      }

      id = R.id.device_popupwindow_item_line;
      View devicePopupwindowItemLine = ViewBindings.findChildViewById(rootView, id);
      if (devicePopupwindowItemLine == null) {
        break missingId;
      }

      id = R.id.device_popupwindow_item_text;
      TextView devicePopupwindowItemText = ViewBindings.findChildViewById(rootView, id);
      if (devicePopupwindowItemText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so no field of the new binding is null.
      return new DevicePopupListItemBinding((RelativeLayout) rootView, devicePopupwindowItemImage,
          devicePopupwindowItemLine, devicePopupwindowItemText);
    }
    // Gives a resource name such as "com.lorlara.module_device:id/device_popupwindow_item_text" for
    // the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so code catching a layout mismatch
    // here must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
