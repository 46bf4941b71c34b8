/*
 * Binds the device_fragment_linear_list_item layout to eleven final fields: a RelativeLayout root
 * holding image views, text views, a plain View and two nested RelativeLayouts. Inflate builds the
 * tree, and bind checks each child in declared order. Callers get either a binding with every
 * field set or a NullPointerException naming the first absent id. It has the same ten ids and
 * field names as DeviceFragmentGridListItemBinding, plus deviceLinerNext.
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

public final class DeviceFragmentLinearListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to RelativeLayout, so another root
   * type fails in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deviceImageView;

  /**
   * Checked second in bind, right after deviceImageView; it is the only child this layout requires
   * that the grid item layout does not.
   */
  @NonNull
  public final ImageView deviceLinerNext;

  @NonNull
  public final TextView deviceOnline;

  /**
   * Typed as plain View, so the id deviceOnline_gun may sit on any view class without a cast
   * failure.
   */
  @NonNull
  public final View deviceOnlineGun;

  @NonNull
  public final TextView deviceRoom;

  @NonNull
  public final TextView deviceShareText;

  /**
   * Must be an AppCompatTextView or a subclass; a plain TextView under this id makes the
   * assignment in bind throw ClassCastException.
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

  private DeviceFragmentLinearListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deviceImageView, @NonNull ImageView deviceLinerNext,
      @NonNull TextView deviceOnline, @NonNull View deviceOnlineGun, @NonNull TextView deviceRoom,
      @NonNull TextView deviceShareText, @NonNull AppCompatTextView deviceText,
      @NonNull TextView deviceVirtualText, @NonNull RelativeLayout imageTextName,
      @NonNull ImageView singleOpenCloseBtn, @NonNull RelativeLayout singleOpenCloseBtnRL) {
    this.rootView = rootView;
    this.deviceImageView = deviceImageView;
    this.deviceLinerNext = deviceLinerNext;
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
  public static DeviceFragmentLinearListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent no layout params come from the root's layout_ attributes; the
    // three-argument form supplies a parent for that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFragmentLinearListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps root as the item's RelativeLayout instead of parent, which inflate would return
    // on attach; parent only shapes the layout params. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.device_fragment_linear_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFragmentLinearListItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that is missing.
    int id;
    // Order matters for the message: if deviceLinerNext and deviceText are both missing, the break
    // happens at deviceLinerNext and only that id is reported.
    missingId: {
      id = R.id.deviceImageView;
      ImageView deviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (deviceImageView == null) {
        break missingId;
      }

      id = R.id.deviceLinerNext;
      ImageView deviceLinerNext = ViewBindings.findChildViewById(rootView, id);
      if (deviceLinerNext == null) {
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

      // Reached only when all eleven lookups found a view; the root itself must be a
      // RelativeLayout for this cast.
      return new DeviceFragmentLinearListItemBinding((RelativeLayout) rootView, deviceImageView,
          deviceLinerNext, deviceOnline, deviceOnlineGun, deviceRoom, deviceShareText, deviceText,
          deviceVirtualText, imageTextName, singleOpenCloseBtn, singleOpenCloseBtnRL);
    }
    // Gives the full resource name of id for the message, such as
    // "com.lorlara.module_device:id/deviceLinerNext".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
