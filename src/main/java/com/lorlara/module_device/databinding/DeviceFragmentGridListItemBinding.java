/*
 * Binds the device_fragment_grid_list_item layout, whose RelativeLayout root holds image views,
 * text views, a plain View and two nested RelativeLayouts, to ten final fields. Both inflate
 * overloads build the tree from that layout and pass it to bind. bind resolves every child by id
 * in a fixed order and returns a binding only when all ten are present. Callers then read and set
 * these views through the fields and display getRoot.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlara.module_device.R;

public final class DeviceFragmentGridListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deviceImageView;

  @NonNull
  public final TextView deviceOnline;

  /**
   * Typed as plain View, so any view class under the id deviceOnline_gun is accepted without a
   * cast failure.
   */
  @NonNull
  public final View deviceOnlineGun;

  @NonNull
  public final TextView deviceRoom;

  @NonNull
  public final TextView deviceShareText;

  /**
   * Declared as AppCompatTextView, so the view with id deviceText must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView deviceText;

  @NonNull
  public final TextView deviceVirtualText;

  @NonNull
  public final RelativeLayout imageTextName;

  @NonNull
  public final ImageView singleOpenCloseBtn;

  @NonNull
  public final RelativeLayout singleOpenCloseBtnRL;

  private DeviceFragmentGridListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deviceImageView, @NonNull TextView deviceOnline,
      @NonNull View deviceOnlineGun, @NonNull TextView deviceRoom,
      @NonNull TextView deviceShareText, @NonNull AppCompatTextView deviceText,
      @NonNull TextView deviceVirtualText, @NonNull RelativeLayout imageTextName,
      @NonNull ImageView singleOpenCloseBtn, @NonNull RelativeLayout singleOpenCloseBtnRL) {
    this.rootView = rootView;
    this.deviceImageView = deviceImageView;
    this.deviceOnline = deviceOnline;
    this.deviceOnlineGun = deviceOnlineGun;
    this.deviceRoom = deviceRoom;
    this.deviceShareText = deviceShareText;
    this.deviceText = deviceText;
    this.deviceVirtualText = deviceVirtualText;
    this.imageTextName = imageTextName;
    this.singleOpenCloseBtn = singleOpenCloseBtn;
    this.singleOpenCloseBtnRL = singleOpenCloseBtnRL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFragmentGridListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from its layout_ attributes; use the
    // three-argument form to get params that match a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFragmentGridListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate from attaching and returning parent, so root is the item's own
    // RelativeLayout; parent still yields layout params sized for it. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.device_fragment_grid_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentGridListItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that is missing.
    int id;
    // The lookups run in field order, so only the earliest missing id is reported: with deviceRoom
    // and deviceText both absent, the break leaves id at R.id.deviceRoom and the message names
    // that one.
    missingId: {
      id = R.id.deviceImageView;
      ImageView deviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (deviceImageView == null) {
        break missingId;
      }

      id = R.id.deviceOnline;
      TextView deviceOnline = ViewBindings.findChildViewById(rootView, id);
      if (deviceOnline == null) {
        break missingId;
      }

      id = R.id.deviceOnline_gun;
      View deviceOnlineGun = ViewBindings.findChildViewById(rootView, id);
      if (deviceOnlineGun == null) {
        break missingId;
      }

      id = R.id.deviceRoom;
      TextView deviceRoom = ViewBindings.findChildViewById(rootView, id);
      if (deviceRoom == null) {
        break missingId;
      }

      id = R.id.device_share_text;
      TextView deviceShareText = ViewBindings.findChildViewById(rootView, id);
      if (deviceShareText == null) {
        break missingId;
      }

      id = R.id.deviceText;
      AppCompatTextView deviceText = ViewBindings.findChildViewById(rootView, id);
      if (deviceText == null) {
        break missingId;
      }

      id = R.id.device_virtual_text;
      TextView deviceVirtualText = ViewBindings.findChildViewById(rootView, id);
      if (deviceVirtualText == null) {
        break missingId;
      }

      id = R.id.image_text_name;
      RelativeLayout imageTextName = ViewBindings.findChildViewById(rootView, id);
      if (imageTextName == null) {
        break missingId;
      }

      id = R.id.singleOpenCloseBtn;
      ImageView singleOpenCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (singleOpenCloseBtn == null) {
        break missingId;
      }

      id = R.id.singleOpenCloseBtnRL;
      RelativeLayout singleOpenCloseBtnRL = ViewBindings.findChildViewById(rootView, id);
      if (singleOpenCloseBtnRL == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires the root itself to be a
      // RelativeLayout.
      return new DeviceFragmentGridListItemBinding((RelativeLayout) rootView, deviceImageView,
          deviceOnline, deviceOnlineGun, deviceRoom, deviceShareText, deviceText,
          deviceVirtualText, imageTextName, singleOpenCloseBtn, singleOpenCloseBtnRL);
    }
    // Turns id into its full resource name so the message points at the layout entry rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
